/*
 * The swipe list calls create for each menu it builds. The single reply item has a fixed
 * background, white title and fixed width. As item index 0, it is the index
 * CommentMenuItemClickListener ignores.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.tortevex.khabaronline.CommentListActivity;
import com.tortevex.khabaronline.R;

/**
 * Each comment row's swipe menu holds one item: reply.
 */
public class CommentMenuCreator implements SwipeMenuCreator {

	private final CommentListActivity activity;

	public CommentMenuCreator(CommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem replyItem = new SwipeMenuItem(activity);
		replyItem.setBackground(new ColorDrawable(Color.rgb(0x2E, 0x7D, 0x32)));
		// 90 dp are converted to pixels by the activity, so the item keeps the same physical size
		// on any screen density.
		replyItem.setWidth(activity.dp2px(90));
		replyItem.setTitle(activity.getString(R.string.reply));
		replyItem.setTitleColor(Color.WHITE);
		menu.addMenuItem(replyItem);
	}
}
