package unnamed;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.tortevex.khabaronline.CommentListActivity;

/**
 * A swipe only opens or closes the row's menu, which the list does itself.
 */
public class CommentSwipeListener implements SwipeMenuListView.OnSwipeListener {

	public CommentSwipeListener(CommentListActivity activity) {
	}

	@Override
	public void onSwipeStart(int position) {
	}

	@Override
	public void onSwipeEnd(int position) {
	}
}
