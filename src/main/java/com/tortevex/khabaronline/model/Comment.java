/*
 * Read-only model of one comment, built whole by its constructor from eleven values. The
 * constructor sets every field except childComments, and no method here sets it.
 * ChildCommentsClickListener reads the id and newsId to open a comment's replies.
 * CommentMenuItemClickListener reads the id as the parent of a new reply.
 */
package com.tortevex.khabaronline.model;

/**
 * A comment as the API sends it: the replies stand in childComments, null when there are none.
 */
public class Comment {
	private int id;
	private String text;
	private String email;
	private String ipAddress;
	private String authorName;
	private String insertDate;
	private int newsId;
	private int parentId;
	private int positive;
	private int negative;
	private int answerId;
	private Comment[] childComments;

	public Comment(int id, String text, String email, String ipAddress, String authorName,
			String insertDate, int newsId, int parentId, int positive, int negative, int answerId) {
		this.id = id;
		this.text = text;
		this.email = email;
		this.ipAddress = ipAddress;
		this.authorName = authorName;
		this.insertDate = insertDate;
		this.newsId = newsId;
		this.parentId = parentId;
		this.positive = positive;
		this.negative = negative;
		this.answerId = answerId;
	}

	public int getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public String getEmail() {
		return email;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public String getAuthorName() {
		return authorName;
	}

	public String getInsertDate() {
		return insertDate;
	}

	public int getNewsId() {
		return newsId;
	}

	public int getParentId() {
		return parentId;
	}

	public int getPositive() {
		return positive;
	}

	public int getNegative() {
		return negative;
	}

	public int getAnswerId() {
		return answerId;
	}

	/**
	 * Returns the stored array itself, not a copy, so a caller that changes its elements changes
	 * this comment's replies.
	 */
	public Comment[] getChildComments() {
		return childComments;
	}
}
