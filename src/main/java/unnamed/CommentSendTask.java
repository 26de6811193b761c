/*
 * Runs a blocking HTTP exchange on whatever thread starts it, so it must not run on the UI thread.
 * It then hands the resulting text to the UI thread. A success, a server error and an I/O failure
 * each end there: the progress dialog is closed and the text is shown.
 */
package unnamed;

import com.tortevex.khabaronline.SendCommentActivity;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Posts the comment to the API off the UI thread, then shows the server's answer on it.
 */
public class CommentSendTask implements Runnable {

	private final SendCommentActivity activity;
	private final JSONObject comment;

	public CommentSendTask(SendCommentActivity activity, JSONObject comment) {
		this.activity = activity;
		this.comment = comment;
	}

	@Override
	public void run() {
		String answer;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(
					"http://api.newsportal.example/api/comments/send").openConnection();
			// Enabling output makes HttpURLConnection send the request as a POST carrying the body
			// written below.
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream outputStream = connection.getOutputStream();
			outputStream.write(comment.toString().getBytes("UTF-8"));
			outputStream.close();
			// For codes of 400 and above the body is on the error stream, and getInputStream would
			// throw instead, so the server's error text is still shown.
			InputStream inputStream = connection.getResponseCode() < 400
					? connection.getInputStream() : connection.getErrorStream();
			// The \A delimiter matches only at the start of input, so next returns the whole body
			// as one token.
			answer = new Scanner(inputStream, "UTF-8").useDelimiter("\\A").next();
			inputStream.close();
		} catch (IOException e) {
			// An I/O failure at any step replaces the answer with a fixed message.
			answer = "اتصال به اینترنت برقرار نیست.";
		}
		// Copied into a final local so that the anonymous Runnable can capture it.
		final String message = answer;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SendCommentActivity.dismissProgress(activity);
				SendCommentActivity.showMessage(activity, message);
			}
		});
	}
}
