package unnamed;

import android.content.DialogInterface;

import com.tortevex.khabaronline.SendCommentActivity;

/**
 * OK on the message dialog closes the dialog.
 */
public class SendCommentDialogListener implements DialogInterface.OnClickListener {

	public SendCommentDialogListener(SendCommentActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
