package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tortevex.khabaronline.CommentListActivity;

/**
 * A long click on a comment answers it, like the reply item of its swipe menu.
 */
public class CommentLongClickListener implements AdapterView.OnItemLongClickListener {

	private final CommentListActivity activity;

	public CommentLongClickListener(CommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		new CommentMenuItemClickListener(activity).onMenuItemClick(position, null, 0);
		return true;
	}
}
