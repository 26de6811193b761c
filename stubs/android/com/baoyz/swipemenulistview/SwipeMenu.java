// Small stand-in for the swipe-menu list library, written for this app.
package com.baoyz.swipemenulistview;

import android.content.Context;
import java.util.*;

public class SwipeMenu {
  final Context context;
  final List<SwipeMenuItem> items = new ArrayList<>();

  public SwipeMenu(Context c) { context = c; }
  public Context getContext() { return context; }
  public void addMenuItem(SwipeMenuItem item) { items.add(item); }
  public List<SwipeMenuItem> getMenuItems() { return items; }
}
