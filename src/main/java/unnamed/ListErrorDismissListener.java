package unnamed;

import android.content.DialogInterface;

import com.tortevex.khabaronline.NewsList_Category;

/**
 * OK on the connection error dialog closes the dialog.
 */
public class ListErrorDismissListener implements DialogInterface.OnClickListener {

	public ListErrorDismissListener(NewsList_Category fragment) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
