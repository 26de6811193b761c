package unnamed;

import android.widget.Button;
import android.widget.TextView;

/**
 * The views of one comment row, kept in the row's tag.
 */
public class CommentViewHolder {

	public TextView textView;
	public TextView authorView;
	public TextView negativeView;
	public TextView positiveView;
	public Button childButton;
}
