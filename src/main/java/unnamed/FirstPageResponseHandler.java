package unnamed;

import com.tortevex.khabaronline.DataBaseHelper;
import com.tortevex.khabaronline.JsonRequest;
import com.tortevex.khabaronline.RecentNews_Fragment;
import com.tortevex.khabaronline.model.Comment;
import com.tortevex.khabaronline.model.NewsDetail;

/**
 * The first page (list code 91) is stored; it is read back for the slider, then the last news
 * are asked for.
 */
public class FirstPageResponseHandler implements JsonRequest.MyListener {

	private final RecentNews_Fragment fragment;

	public FirstPageResponseHandler(RecentNews_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void ArrayCallback(boolean isSuccess) {
		if (!isSuccess) {
			RecentNews_Fragment.displayConnectionError(fragment);
			return;
		}
		fragment.firstPageNews = new DataBaseHelper(fragment.getActivity()).selectNews(91);
		RecentNews_Fragment.reloadLastNews(fragment);
	}

	@Override
	public void CommentObjectCallback(boolean isSuccess, Comment[] comment) {
	}

	@Override
	public void DetailObjectCallback(boolean isSuccess, NewsDetail newsDetail) {
	}
}
