package unnamed;

import android.content.DialogInterface;

import com.tortevex.khabaronline.NewsDetail_Activity;

/**
 * OK on the connection error dialog closes the dialog.
 */
public class ConnectionErrorDismissListener implements DialogInterface.OnClickListener {

	public ConnectionErrorDismissListener(NewsDetail_Activity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
