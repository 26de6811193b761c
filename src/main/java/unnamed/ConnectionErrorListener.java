package unnamed;

import android.content.DialogInterface;

import com.tortevex.khabaronline.MainActivity;

/**
 * OK on the connection error dialog closes the dialog.
 */
public class ConnectionErrorListener implements DialogInterface.OnClickListener {

	public ConnectionErrorListener(MainActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
