/*
 * Mutable carrier for a comment to send. It has only setters, so a caller fills it field by field,
 * and its values can leave the object only through code that reads fields directly. newsId and
 * parentId stay 0 unless set.
 */
package com.tortevex.khabaronline.model;

public class Comment_Send {
	private String authorName;
	private String devicePlatform;
	private String deviceUUID;
	private String email;
	private int newsId;
	private int parentId;
	private String text;

	public void setAuthorName(String authorName) {
		this.authorName = authorName;
	}

	public void setDevicePlatform(String devicePlatform) {
		this.devicePlatform = devicePlatform;
	}

	public void setDeviceUUID(String deviceUUID) {
		this.deviceUUID = deviceUUID;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setNewsId(int newsId) {
		this.newsId = newsId;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public void setText(String text) {
		this.text = text;
	}
}
