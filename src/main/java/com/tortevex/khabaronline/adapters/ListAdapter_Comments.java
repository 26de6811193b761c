/*
 * Draws one list row per Comment: its text, author, dislike count, like count and a button for
 * child comments. Rows reuse convertView through a CommentViewHolder kept in the view's tag. The
 * child button shows only when the comment has child comments. Its listener is given this adapter
 * and the row position.
 */
package com.tortevex.khabaronline.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.tortevex.khabaronline.R;
import com.tortevex.khabaronline.model.Comment;

import unnamed.ChildCommentsClickListener;
import unnamed.CommentViewHolder;

public class ListAdapter_Comments extends BaseAdapter {

	public Context context;
	/**
	 * Public so a listener holding this adapter can read it. A null array gives zero rows.
	 */
	public Comment[] comments;

	public ListAdapter_Comments() {
	}

	public ListAdapter_Comments(Context context, Comment[] comments) {
		this.context = context;
		this.comments = comments;
	}

	@Override
	public int getCount() {
		return comments == null ? 0 : comments.length;
	}

	@Override
	public Object getItem(int arg0) {
		// getItem returns null and getItemId returns 0 for every row, so code that needs a Comment
		// must index the comments array directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder = null;

		// A new row inflates listitem_comment with no parent and looks up its five views once. The
		// holder is stored with setTag further down.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.listitem_comment, null,
					false);

			holder = new CommentViewHolder();
			holder.textView = (TextView) convertView
					.findViewById(R.id.textView_comment_text);
			holder.authorView = (TextView) convertView
					.findViewById(R.id.textView_comment_authorname);
			holder.negativeView = (TextView) convertView
					.findViewById(R.id.textView_comment_dislike);
			holder.positiveView = (TextView) convertView
					.findViewById(R.id.textView_comment_like);
			holder.childButton = (Button) convertView
					.findViewById(R.id.button_comment_childcmnt);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}

		Log.d("holder", "" + comments[position].getNegative());

		// The empty-string prefix turns each value into text, so a null value shows as the word
		// null.
		holder.textView.setText("" + comments[position].getText());
		holder.authorView.setText("" + comments[position].getAuthorName());
		holder.negativeView.setText("" + comments[position].getNegative());
		holder.positiveView.setText("" + comments[position].getPositive());
		// Both branches are needed because a reused row may carry the other visibility. INVISIBLE
		// keeps the button's space, so rows keep the same shape.
		if (comments[position].getChildComments() == null) {
			holder.childButton.setVisibility(View.INVISIBLE);
		} else {
			holder.childButton.setVisibility(View.VISIBLE);
			// A new listener is set on each bind, replacing the one left from the row's previous
			// position.
			holder.childButton
					.setOnClickListener(new ChildCommentsClickListener(this,
							position));
		}

		convertView.setTag(holder);

		return convertView;
	}
}
