/*
 * Second step of the recent news load, run after FirstPageResponseHandler has read list 91 and
 * asked for the last news through reloadLastNews. On failure it shows the connection error. On
 * success it reads list 92 from the database and builds the list view.
 */
package unnamed;

import com.tortevex.khabaronline.DataBaseHelper;
import com.tortevex.khabaronline.JsonRequest;
import com.tortevex.khabaronline.RecentNews_Fragment;
import com.tortevex.khabaronline.model.Comment;
import com.tortevex.khabaronline.model.NewsDetail;

/**
 * The last news (list code 92) are stored; they are read back and the list is built.
 */
public class LastNewsResponseHandler implements JsonRequest.MyListener {

	private final RecentNews_Fragment fragment;

	public LastNewsResponseHandler(RecentNews_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void ArrayCallback(boolean isSuccess) {
		if (!isSuccess) {
			RecentNews_Fragment.displayConnectionError(fragment);
			return;
		}
		// Read before initListView, because RecentNewsItemClickListener maps row n to lastNews[n -
		// 1].
		fragment.lastNews = new DataBaseHelper(fragment.getActivity()).selectNews(92);
		RecentNews_Fragment.initListView(fragment);
	}

	@Override
	public void CommentObjectCallback(boolean isSuccess, Comment[] comment) {
	}

	@Override
	public void DetailObjectCallback(boolean isSuccess, NewsDetail newsDetail) {
	}
}
