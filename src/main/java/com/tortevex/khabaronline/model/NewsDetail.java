/*
 * Detail of one news item with no constructor or setters, so every field keeps its default until
 * filled from outside. Instances reach the detail screen from JsonParser.ParseTheNewsObject
 * through NewsDetailHandler.
 */
package com.tortevex.khabaronline.model;

public class NewsDetail {
	private int id;
	private String title;
	private String lead;
	private String body;
	private String serviceName;
	private String serviceUrlName;
	private String publishedFormattedDate;
	private Picture[] pictureList;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getLead() {
		return lead;
	}

	public String getbody() {
		return body;
	}

	public String getServiceName() {
		return serviceName;
	}

	public String getServiceUrlName() {
		return serviceUrlName;
	}

	public String getPublishedFormattedDate() {
		return publishedFormattedDate;
	}

	/**
	 * Null unless filled from outside, since nothing here creates the array.
	 */
	public Picture[] getpictureList() {
		return pictureList;
	}
}
