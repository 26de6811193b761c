/*
 * Forwards a drawer row click to MainActivity.SelectItem with the row position.
 * ServiceListHandler's row order gives that position its meaning: categories first, then three
 * fixed rows.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tortevex.khabaronline.MainActivity;

public class DrawerItemClickListener implements AdapterView.OnItemClickListener {

	private final MainActivity activity;

	public DrawerItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.SelectItem(position);
	}
}
