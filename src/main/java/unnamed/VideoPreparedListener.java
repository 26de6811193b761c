/*
 * Serves as the prepared callback of a video: onPrepared ignores its MediaPlayer argument, so a
 * call with null also works, and it acts only through the dialog and view given to the
 * constructor.
 */
package unnamed;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.widget.VideoView;

import com.tortevex.khabaronline.NewsDetail_Activity;

/**
 * Once the video is ready, the waiting dialog goes and the video plays.
 */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

	private final ProgressDialog progressDialog;
	private final VideoView videoView;

	public VideoPreparedListener(NewsDetail_Activity activity, ProgressDialog progressDialog, VideoView videoView) {
		this.progressDialog = progressDialog;
		this.videoView = videoView;
	}

	@Override
	public void onPrepared(MediaPlayer mediaPlayer) {
		progressDialog.dismiss();
		videoView.start();
	}
}
