/*
 * Receives the parsed detail for NewsDetail_Activity. On failure it shows the connection error and
 * leaves the screen's views as they were. On success it stores the detail on the activity and then
 * fills the activity's views. The comment and array callbacks are empty.
 */
package unnamed;

import com.tortevex.khabaronline.JsonRequest;
import com.tortevex.khabaronline.NewsDetail_Activity;
import com.tortevex.khabaronline.model.Comment;
import com.tortevex.khabaronline.model.NewsDetail;

public class NewsDetailHandler implements JsonRequest.MyListener {

	private final NewsDetail_Activity activity;

	public NewsDetailHandler(NewsDetail_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void DetailObjectCallback(boolean isSuccess, NewsDetail newsDetail) {
		if (!isSuccess) {
			NewsDetail_Activity.showConnectionError(activity);
			return;
		}
		// Stored before populateActivityViews is called with the activity.
		activity.news = newsDetail;
		NewsDetail_Activity.populateActivityViews(activity);
	}

	@Override
	public void CommentObjectCallback(boolean isSuccess, Comment[] comment) {
	}

	@Override
	public void ArrayCallback(boolean isSuccess) {
	}
}
