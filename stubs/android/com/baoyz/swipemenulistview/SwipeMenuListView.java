/*
 * Rows in this stub open and close by switching the menu's visibility at once, with the row
 * content narrowed beside it, whereas the library slides the row sideways with a scroller; its
 * menu items are plain TextViews with title, colour, width and background only, where the
 * library's items can also carry an icon.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Small stand-in for the swipe-menu list library, written for this app. Each row holds the app's
 * own row view and, beside it, the row's menu (a TextView per item), hidden until the row is
 * swiped sideways. Tapping a menu item reports it; the menu closes unless the listener says true.
 */
public class SwipeMenuListView extends ListView {

	public interface OnMenuItemClickListener {
		boolean onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	public interface OnSwipeListener {
		void onSwipeStart(int position);

		void onSwipeEnd(int position);
	}

	private SwipeMenuCreator menuCreator;
	private OnMenuItemClickListener menuItemClickListener;
	private OnSwipeListener swipeListener;
	private int openPosition = -1;
	private float downX, downY, openDirection;
	private Row touchedRow;
	private boolean swiping;

	public SwipeMenuListView(Context context) {
		super(context);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.menuCreator = menuCreator;
		invalidateViews();
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		menuItemClickListener = listener;
	}

	public void setOnSwipeListener(OnSwipeListener listener) {
		swipeListener = listener;
	}

	private static class Row extends LinearLayout {
		int position;
		View menuView;

		Row(Context context) {
			super(context);
		}
	}

	@Override
	public void setAdapter(final ListAdapter adapter) {
		super.setAdapter(adapter == null ? null : new ListAdapter() {
			public boolean areAllItemsEnabled() { return adapter.areAllItemsEnabled(); }
			public boolean isEnabled(int position) { return adapter.isEnabled(position); }
			public void registerDataSetObserver(DataSetObserver observer) { adapter.registerDataSetObserver(observer); }
			public void unregisterDataSetObserver(DataSetObserver observer) { adapter.unregisterDataSetObserver(observer); }
			public int getCount() { return adapter.getCount(); }
			public Object getItem(int position) { return adapter.getItem(position); }
			public long getItemId(int position) { return adapter.getItemId(position); }
			public boolean hasStableIds() { return adapter.hasStableIds(); }
			public int getItemViewType(int position) { return adapter.getItemViewType(position); }
			public int getViewTypeCount() { return adapter.getViewTypeCount(); }
			public boolean isEmpty() { return adapter.isEmpty(); }
			public View getView(int position, View convertView, ViewGroup parent) {
				return buildRow(adapter, position, (Row) convertView);
			}
		});
	}

	private Row buildRow(ListAdapter adapter, final int position, Row row) {
		// The app's own row view comes back to its adapter as convertView.
		View content = adapter.getView(position, row == null ? null : row.getChildAt(0), this);
		if (row == null) {
			row = new Row(getContext());
		}
		row.removeAllViews();
		row.position = position;
		row.menuView = null;
		ViewGroup.LayoutParams params = content.getLayoutParams();
		row.addView(content, new LinearLayout.LayoutParams(0, params == null ? -2 : params.height, 1));
		if (menuCreator == null) {
			return row;
		}
		final SwipeMenu menu = new SwipeMenu(getContext());
		menuCreator.create(menu);
		LinearLayout menuView = new LinearLayout(getContext());
		for (int index = 0; index < menu.items.size(); index++) {
			SwipeMenuItem item = menu.items.get(index);
			TextView itemView = new TextView(getContext());
			itemView.setText(item.title);
			itemView.setTextColor(item.titleColor);
			itemView.setBackground(item.background);
			itemView.setGravity(Gravity.CENTER);
			final int itemIndex = index;
			itemView.setOnClickListener(new OnClickListener() {
				public void onClick(View view) {
					if (menuItemClickListener == null
							|| !menuItemClickListener.onMenuItemClick(position, menu, itemIndex)) {
						showMenu(-1);
					}
				}
			});
			menuView.addView(itemView, item.width, -1);
		}
		menuView.setVisibility(position == openPosition ? VISIBLE : GONE);
		row.addView(row.menuView = menuView, -2, -1);
		return row;
	}

	/** Shows the menu of the row at this position and hides the others; -1 hides them all. */
	private void showMenu(int position) {
		openPosition = position;
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof Row && ((Row) getChildAt(i)).menuView != null) {
				Row row = (Row) getChildAt(i);
				row.menuView.setVisibility(row.position == position ? VISIBLE : GONE);
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		float dx = event.getX() - downX, dy = event.getY() - downY;
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
			swiping = false;
			View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
			touchedRow = child instanceof Row && ((Row) child).menuView != null ? (Row) child : null;
			if (openPosition >= 0 && (touchedRow == null || touchedRow.position != openPosition)) {
				showMenu(-1);
			}
		} else if (action == MotionEvent.ACTION_MOVE && !swiping && touchedRow != null) {
			float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			if (Math.abs(dx) > slop && Math.abs(dx) > Math.abs(dy)) {
				swiping = true;
				// A swipe is no click: the list gets a cancel for this gesture.
				event.setAction(MotionEvent.ACTION_CANCEL);
				super.dispatchTouchEvent(event);
				event.setAction(action);
				if (swipeListener != null) {
					swipeListener.onSwipeStart(touchedRow.position);
				}
			} else if (Math.abs(dy) > slop) {
				touchedRow = null;
			}
		} else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && swiping) {
			swiping = false;
			if (touchedRow.position != openPosition) {
				openDirection = Math.signum(dx);
				showMenu(touchedRow.position);
			} else if (Math.signum(dx) != openDirection) {
				showMenu(-1);
			}
			if (swipeListener != null) {
				swipeListener.onSwipeEnd(touchedRow.position);
			}
			return true;
		}
		return swiping || super.dispatchTouchEvent(event);
	}
}
