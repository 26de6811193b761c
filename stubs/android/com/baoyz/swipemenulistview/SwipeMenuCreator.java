package com.baoyz.swipemenulistview;

/**
 * Small stand-in for the swipe-menu list library, written for this app: builds a row's menu.
 */
public interface SwipeMenuCreator {
	void create(SwipeMenu menu);
}
