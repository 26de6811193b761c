/*
 * Reads the activity's newsId and comments array at click time, so both must be set before a row
 * can be swiped or long-pressed. CommentLongClickListener calls this with a null menu and index 0;
 * neither is read.
 */
package unnamed;

import android.content.Intent;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.tortevex.khabaronline.CommentListActivity;
import com.tortevex.khabaronline.SendCommentActivity;

/**
 * Reply: opens the comment form with the news id and the row's comment as parent.
 */
public class CommentMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {

	private final CommentListActivity activity;

	public CommentMenuItemClickListener(CommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		Intent intent = new Intent(activity, SendCommentActivity.class);
		intent.putExtra("News_ID", activity.newsId);
		intent.putExtra("Comment_ID", activity.comments[position].getId());
		activity.startActivity(intent);
		// Returning false lets the swipe list close the open menu after the click.
		return false;
	}
}
