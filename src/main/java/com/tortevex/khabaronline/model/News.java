/*
 * Immutable value for a news item, built whole by its constructor from fifteen values and read
 * through getters. RecentNewsItemClickListener reads only the id, to open the detail screen. The
 * recent news screen reads back lists stored under the codes 91 and 92.
 */
package com.tortevex.khabaronline.model;

/**
 * One row of the news table; ntype is the list code it is stored under.
 */
public class News {
	private int id;
	/**
	 * Set only by the constructor; no getter returns it.
	 */
	private int ntype;
	private String upTitle;
	private String title;
	private String lead;
	private String serviceName;
	private String rootServiceName;
	private String formattedServiceName;
	private String serviceUrlName;
	/**
	 * Both dates are kept as the strings given, one for display and one in UTC; nothing here
	 * parses or compares them.
	 */
	private String publishedFormattedDate;
	private String publishedUtcDate;
	private String pictureThumbUrl;
	private String pictureLargeUrl;
	private String newsAuthor;
	/**
	 * Kept as text, not a number, so it can be shown as given, but any arithmetic needs parsing
	 * first.
	 */
	private String commentsCount;

	/**
	 * Arguments follow the field order. All but id and ntype are strings, so two swapped string
	 * arguments still compile and only show up as wrong text on screen.
	 */
	public News(int id, int ntype, String upTitle, String title, String lead, String serviceName,
			String rootServiceName, String formattedServiceName, String serviceUrlName,
			String publishedFormattedDate, String publishedUtcDate, String pictureThumbUrl,
			String pictureLargeUrl, String newsAuthor, String commentsCount) {
		this.id = id;
		this.ntype = ntype;
		this.upTitle = upTitle;
		this.title = title;
		this.lead = lead;
		this.serviceName = serviceName;
		this.rootServiceName = rootServiceName;
		this.formattedServiceName = formattedServiceName;
		this.serviceUrlName = serviceUrlName;
		this.publishedFormattedDate = publishedFormattedDate;
		this.publishedUtcDate = publishedUtcDate;
		this.pictureThumbUrl = pictureThumbUrl;
		this.pictureLargeUrl = pictureLargeUrl;
		this.newsAuthor = newsAuthor;
		this.commentsCount = commentsCount;
	}

	public int getId() {
		return id;
	}

	public String getUpTitle() {
		return upTitle;
	}

	public String getTitle() {
		return title;
	}

	public String getLead() {
		return lead;
	}

	public String getServiceName() {
		return serviceName;
	}

	public String getRootServiceName() {
		return rootServiceName;
	}

	public String getFormattedServiceName() {
		return formattedServiceName;
	}

	public String getServiceUrlName() {
		return serviceUrlName;
	}

	public String getPublishedFormattedDate() {
		return publishedFormattedDate;
	}

	public String getPublishedUtcDate() {
		return publishedUtcDate;
	}

	public String getPictureThumbUrl() {
		return pictureThumbUrl;
	}

	public String getPictureLargeUrl() {
		return pictureLargeUrl;
	}

	public String getNewsAuthor() {
		return newsAuthor;
	}

	public String getCommentsCount() {
		return commentsCount;
	}
}
