/*
 * A named picture URL with no setters; NewsDetail holds an array of them.
 */
package com.tortevex.khabaronline.model;

public class Picture {
	private String name;
	private String url;

	public String getName() {
		return name;
	}

	public String geturl() {
		return url;
	}
}
