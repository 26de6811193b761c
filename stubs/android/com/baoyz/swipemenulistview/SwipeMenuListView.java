// Small stand-in for the swipe-menu list library, written for this app.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.*;
import android.widget.*;
import static android.view.MotionEvent.*;

public class SwipeMenuListView extends ListView {
  public interface OnMenuItemClickListener { boolean onMenuItemClick(int position, SwipeMenu menu, int index); }
  public interface OnSwipeListener { void onSwipeStart(int position); void onSwipeEnd(int position); }

  SwipeMenuCreator creator;
  OnMenuItemClickListener click;
  OnSwipeListener swipe;
  int open = -1;
  float x0, y0, dir;
  Row row;
  boolean swiping;

  public SwipeMenuListView(Context c) { super(c); }
  public SwipeMenuListView(Context c, AttributeSet a) { super(c, a); }
  public SwipeMenuListView(Context c, AttributeSet a, int s) { super(c, a, s); }

  public void setMenuCreator(SwipeMenuCreator c) { creator = c; invalidateViews(); }
  public void setOnMenuItemClickListener(OnMenuItemClickListener l) { click = l; }
  public void setOnSwipeListener(OnSwipeListener l) { swipe = l; }

  // App row view + its menu (a TextView per item, text = title), GONE until swiped.
  static class Row extends LinearLayout {
    int pos; View menu;
    Row(Context c) { super(c); }
  }

  @Override
  public void setAdapter(ListAdapter a) {
    super.setAdapter(a == null ? null : new ListAdapter() {
      public boolean areAllItemsEnabled() { return a.areAllItemsEnabled(); }
      public boolean isEnabled(int p) { return a.isEnabled(p); }
      public void registerDataSetObserver(DataSetObserver o) { a.registerDataSetObserver(o); }
      public void unregisterDataSetObserver(DataSetObserver o) { a.unregisterDataSetObserver(o); }
      public int getCount() { return a.getCount(); }
      public Object getItem(int p) { return a.getItem(p); }
      public long getItemId(int p) { return a.getItemId(p); }
      public boolean hasStableIds() { return a.hasStableIds(); }
      public int getItemViewType(int p) { return a.getItemViewType(p); }
      public int getViewTypeCount() { return a.getViewTypeCount(); }
      public boolean isEmpty() { return a.isEmpty(); }
      public View getView(int p, View cv, ViewGroup g) { return row(a, p, (Row) cv); }
    });
  }

  Row row(ListAdapter a, int p, Row r) {
    Context c = getContext();
    View v = a.getView(p, r == null ? null : r.getChildAt(0), this);
    if (r == null) r = new Row(c);
    r.removeAllViews();
    r.pos = p; r.menu = null;
    ViewGroup.LayoutParams l = v.getLayoutParams();
    r.addView(v, new LinearLayout.LayoutParams(0, l == null ? -2 : l.height, 1));
    if (creator == null) return r;
    SwipeMenu m = new SwipeMenu(c);
    creator.create(m);
    LinearLayout box = new LinearLayout(c);
    for (int i = 0; i < m.getMenuItems().size(); i++) {
      SwipeMenuItem it = m.getMenuItems().get(i);
      TextView t = new TextView(c);
      t.setText(it.title);
      t.setTextColor(it.color);
      t.setBackground(it.background);
      t.setGravity(Gravity.CENTER);
      int k = i;
      t.setOnClickListener(x -> { if (click == null || !click.onMenuItemClick(p, m, k)) show(-1); });
      box.addView(t, it.width, -1);
    }
    box.setVisibility(p == open ? VISIBLE : GONE);
    r.addView(r.menu = box, -2, -1);
    return r;
  }

  private void show(int p) {
    open = p;
    for (int i = 0; i < getChildCount(); i++)
      if (getChildAt(i) instanceof Row r && r.menu != null) r.menu.setVisibility(r.pos == p ? VISIBLE : GONE);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent e) {
    float dx = e.getX() - x0, dy = e.getY() - y0;
    int act = e.getAction();
    if (act == ACTION_DOWN) {
      x0 = e.getX(); y0 = e.getY();
      swiping = false;
      View c = getChildAt(pointToPosition((int) x0, (int) y0) - getFirstVisiblePosition());
      row = c instanceof Row r && r.menu != null ? r : null;
      if (open >= 0 && (row == null || row.pos != open)) show(-1);
    } else if (act == ACTION_MOVE && !swiping && row != null) {
      float ax = Math.abs(dx), ay = Math.abs(dy), slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
      if (ax > slop && ax > ay) {
        swiping = true;
        e.setAction(ACTION_CANCEL); // no click for this gesture
        super.dispatchTouchEvent(e);
        e.setAction(act);
        if (swipe != null) swipe.onSwipeStart(row.pos);
      } else if (ay > slop) row = null;
    } else if ((act == ACTION_UP || act == ACTION_CANCEL) && swiping) {
      swiping = false;
      if (row.pos != open) { dir = Math.signum(dx); show(row.pos); }
      else if (Math.signum(dx) != dir) show(-1);
      if (swipe != null) swipe.onSwipeEnd(row.pos);
      return true;
    }
    return swiping || super.dispatchTouchEvent(e);
  }
}
