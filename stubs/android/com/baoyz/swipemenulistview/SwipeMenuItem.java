package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * Small stand-in for the swipe-menu list library, written for this app: one item of a row's menu.
 */
public class SwipeMenuItem {

	String title;
	int titleColor = Color.BLACK;
	int width;
	Drawable background;

	public SwipeMenuItem(Context context) {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleColor(int titleColor) {
		this.titleColor = titleColor;
	}

	/** In pixels. */
	public void setWidth(int width) {
		this.width = width;
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}
}
