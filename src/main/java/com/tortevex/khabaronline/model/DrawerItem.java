/*
 * Immutable pair of a drawer row's label and the drawable resource id of its icon.
 */
package com.tortevex.khabaronline.model;

public class DrawerItem {
	private String itemName;
	private int imgResID;

	public DrawerItem(String itemName, int imgResID) {
		this.itemName = itemName;
		this.imgResID = imgResID;
	}

	public String getItemName() {
		return itemName;
	}

	public int getImgResID() {
		return imgResID;
	}
}
