/*
 * Pressing this dialog button finishes MainActivity, which ends that screen instead of only
 * closing the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.tortevex.khabaronline.MainActivity;

public class ExitConfirmListener implements DialogInterface.OnClickListener {

	private final MainActivity activity;

	public ExitConfirmListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
