package unnamed;

import android.content.DialogInterface;

import com.tortevex.khabaronline.CommentListActivity;

/**
 * OK on the connection error dialog closes the dialog.
 */
public class CommentDialogOkListener implements DialogInterface.OnClickListener {

	public CommentDialogOkListener(CommentListActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
