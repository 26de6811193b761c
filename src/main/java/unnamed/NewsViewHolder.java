package unnamed;

import android.widget.TextView;

/**
 * The views of one news row, kept in the row's tag.
 */
public class NewsViewHolder {

	public TextView upTitleView;
	public TextView commentsView;
	public TextView dateView;
	public TextView titleView;
}
