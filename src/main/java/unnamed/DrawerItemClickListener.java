package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tortevex.khabaronline.MainActivity;

public class DrawerItemClickListener implements AdapterView.OnItemClickListener {

	private final MainActivity activity;

	/**
	 * The second argument is unused; MainActivity passes null.
	 */
	public DrawerItemClickListener(MainActivity activity, Object access) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.SelectItem(position);
	}
}
