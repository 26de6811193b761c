/*
 * Receives the fetched replies for CommentAnswerListActivity. On failure it shows the connection
 * error and stops. On success it stores the array on the activity and then binds the adapter. The
 * detail and array callbacks do nothing.
 */
package unnamed;

import com.tortevex.khabaronline.CommentAnswerListActivity;
import com.tortevex.khabaronline.JsonRequest;
import com.tortevex.khabaronline.model.Comment;
import com.tortevex.khabaronline.model.NewsDetail;

public class CommentAnswerCallback implements JsonRequest.MyListener {

	private final CommentAnswerListActivity activity;

	public CommentAnswerCallback(CommentAnswerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void CommentObjectCallback(boolean isSuccess, Comment[] comment) {
		if (!isSuccess) {
			CommentAnswerListActivity.showConnectionErrorFor(activity);
			return;
		}
		// Assigned before binding so that the adapter is built from this array.
		activity.comments = comment;
		CommentAnswerListActivity.bindAdapterFor(activity);
	}

	@Override
	public void DetailObjectCallback(boolean isSuccess, NewsDetail newsDetail) {
	}

	@Override
	public void ArrayCallback(boolean isSuccess) {
	}
}
