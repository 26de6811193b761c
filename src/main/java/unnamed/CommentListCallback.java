/*
 * Receives the fetched comments for CommentListActivity. On failure it shows the connection error
 * and returns. On success it stores the array and sets up the list. The other two callbacks do
 * nothing.
 */
package unnamed;

import com.tortevex.khabaronline.CommentListActivity;
import com.tortevex.khabaronline.JsonRequest;
import com.tortevex.khabaronline.model.Comment;
import com.tortevex.khabaronline.model.NewsDetail;

public class CommentListCallback implements JsonRequest.MyListener {

	private final CommentListActivity activity;

	public CommentListCallback(CommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void CommentObjectCallback(boolean isSuccess, Comment[] comment) {
		if (!isSuccess) {
			CommentListActivity.showConnectionErrorFor(activity);
			return;
		}
		// Set first, because the swipe menu and the long click both read activity.comments by row
		// position.
		activity.comments = comment;
		CommentListActivity.setupListFor(activity);
	}

	@Override
	public void DetailObjectCallback(boolean isSuccess, NewsDetail newsDetail) {
	}

	@Override
	public void ArrayCallback(boolean isSuccess) {
	}
}
