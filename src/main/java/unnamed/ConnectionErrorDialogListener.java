package unnamed;

import android.content.DialogInterface;

import com.tortevex.khabaronline.RecentNews_Fragment;

/**
 * OK on the connection error dialog closes the dialog.
 */
public class ConnectionErrorDialogListener implements DialogInterface.OnClickListener {

	public ConnectionErrorDialogListener(RecentNews_Fragment fragment) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
