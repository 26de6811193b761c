/*
 * Immutable value for one category: id, display name and nameUrl. ServiceListHandler turns each
 * into a drawer row.
 */
package com.tortevex.khabaronline.model;

public class Category {
	private int id;
	private String name;
	private String nameUrl;

	public Category(int id, String name, String nameUrl) {
		this.id = id;
		this.name = name;
		this.nameUrl = nameUrl;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getnameUrl() {
		return nameUrl;
	}
}
