/*
 * Each row's listener keeps the adapter and that row's position. On click it reads the comment at
 * that position from the adapter's comments array, so the array must still match the rows. It
 * passes the comment's news id and its own id as News_ID and Comment_ID.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.tortevex.khabaronline.CommentAnswerListActivity;
import com.tortevex.khabaronline.adapters.ListAdapter_Comments;
import com.tortevex.khabaronline.model.Comment;

/**
 * The replies button of a row opens the replies of that comment.
 */
public class ChildCommentsClickListener implements View.OnClickListener {

	private final ListAdapter_Comments adapter;
	private final int position;

	public ChildCommentsClickListener(ListAdapter_Comments adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		Comment comment = adapter.comments[position];
		Intent intent = new Intent(adapter.context, CommentAnswerListActivity.class);
		intent.putExtra("News_ID", comment.getNewsId());
		// The extra name matches the one CommentMenuItemClickListener uses for the parent of a
		// reply.
		intent.putExtra("Comment_ID", comment.getId());
		adapter.context.startActivity(intent);
	}
}
