package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one drawer row, kept in the row's tag.
 */
public class DrawerItemViewHolder {

	public TextView titleView;
	public ImageView iconView;
}
