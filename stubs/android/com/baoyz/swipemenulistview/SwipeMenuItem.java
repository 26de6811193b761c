// Small stand-in for the swipe-menu list library, written for this app.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {
  String title;
  int color = 0xFF000000, width; // width in pixels
  Drawable background;

  public SwipeMenuItem(Context c) { }
  public void setTitle(String t) { title = t; }
  public void setTitleColor(int c) { color = c; }
  public void setWidth(int w) { width = w; }
  public void setBackground(Drawable d) { background = d; }
}
