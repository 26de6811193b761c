/*
 * Answers a category list request for NewsList_Category. On failure it shows the connection error
 * and returns. On success it reads the stored news of the fragment's category and binds the list
 * view.
 */
package unnamed;

import com.tortevex.khabaronline.DataBaseHelper;
import com.tortevex.khabaronline.JsonRequest;
import com.tortevex.khabaronline.NewsList_Category;
import com.tortevex.khabaronline.model.Comment;
import com.tortevex.khabaronline.model.NewsDetail;

/**
 * JsonParser has stored the list under its code; this reads it back and shows it.
 */
public class NewsListHandler implements JsonRequest.MyListener {

	private final NewsList_Category fragment;

	public NewsListHandler(NewsList_Category fragment) {
		this.fragment = fragment;
	}

	@Override
	public void ArrayCallback(boolean isSuccess) {
		if (!isSuccess) {
			NewsList_Category.showConnectionError(fragment);
			return;
		}
		// categoryId is held as a string and parsed here, so "12" selects category 12. A
		// non-numeric value throws NumberFormatException before the list is bound.
		fragment.news = new DataBaseHelper(fragment.getActivity())
				.selectNewsByCategory(Integer.parseInt(fragment.categoryId));
		NewsList_Category.bindListView(fragment);
	}

	@Override
	public void CommentObjectCallback(boolean isSuccess, Comment[] comment) {
	}

	@Override
	public void DetailObjectCallback(boolean isSuccess, NewsDetail newsDetail) {
	}
}
