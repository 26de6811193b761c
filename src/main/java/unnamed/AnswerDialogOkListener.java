package unnamed;

import android.content.DialogInterface;

import com.tortevex.khabaronline.CommentAnswerListActivity;

/**
 * OK on the connection error dialog closes the dialog.
 */
public class AnswerDialogOkListener implements DialogInterface.OnClickListener {

	public AnswerDialogOkListener(CommentAnswerListActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
