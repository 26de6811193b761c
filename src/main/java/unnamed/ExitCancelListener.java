package unnamed;

import android.content.DialogInterface;

import com.tortevex.khabaronline.MainActivity;

/**
 * Cancel on the exit dialog keeps the app open.
 */
public class ExitCancelListener implements DialogInterface.OnClickListener {

	public ExitCancelListener(MainActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
