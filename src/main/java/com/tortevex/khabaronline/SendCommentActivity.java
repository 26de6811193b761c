/*
 * Sends a comment on a news item, as JSON, using the news and parent-comment ids from the starting
 * intent. A tap reads the name and text fields, and only non-empty text goes on to sendComment.
 * sendComment shows a progress dialog that cannot be cancelled and builds a Comment_Send. It
 * converts that to a JSONObject through Gson and starts a CommentSendTask thread only when Wi-Fi
 * or mobile data is connected. Static showMessage and dismissProgress let code outside the class
 * show a message dialog and hide the progress. Analytics tracking starts and stops with the
 * activity.
 */
package com.tortevex.khabaronline;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tortevex.khabaronline.model.Comment_Send;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommentSendTask;
import unnamed.SendCommentDialogListener;

public class SendCommentActivity extends ActionBarActivity implements
		View.OnClickListener {

	private int newsID, commentID;
	private ProgressDialog progressDialog;
	private String authorName, commentText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_comment);

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Loading...");
		// The user cannot close this with Back. It closes only through hideProgress, which outside
		// code reaches through dismissProgress.
		progressDialog.setCancelable(false);

		// getExtras() must return a bundle. A missing key reads as 0, because getInt falls back to
		// its default.
		newsID = getIntent().getExtras().getInt("News_ID");
		commentID = getIntent().getExtras().getInt("Comment_ID");

		commentText = "";
		authorName = "";

		((Button) findViewById(R.id.button_send_comment)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		EditText editText = (EditText) findViewById(R.id.edittext_namefamily);
		authorName = editText.getEditableText().toString();
		editText = (EditText) findViewById(R.id.edittext_commentbody);
		commentText = editText.getEditableText().toString();

		// Empty text sends nothing and shows nothing. The name may be empty, and text made only of
		// spaces is still sent.
		if (!commentText.equals("")) {
			sendComment();
		}
	}

	private void sendComment() {
		showProgress();

		// Every field is filled before serialization, so the JSON carries the name, text, news id
		// and parent id read above.
		Comment_Send comment = new Comment_Send();
		comment.setAuthorName(authorName);
		comment.setDevicePlatform("Android");
		comment.setDeviceUUID("1234");
		comment.setEmail("");
		comment.setNewsId(newsID);
		comment.setParentId(commentID);
		comment.setText(commentText);

		// Gson writes the Comment_Send fields as a JSON string, which is then parsed into the
		// JSONObject handed to the task.
		Gson gson = new GsonBuilder().create();
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(gson.toJson(comment));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			Log.d("Check the Object", "" + jsonObject.toString(2));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The thread is built first but started only when connected. Otherwise the user sees a
		// message dialog and nothing is sent.
		Thread thread = new Thread(new CommentSendTask(this, jsonObject));
		if (isNetworkConnected()) {
			thread.start();
		} else {
			showMessageDialog("اتصال به اینترنت برقرار نیست.");
		}
	}

	/**
	 * Static entry point so code outside this class can show a message dialog on a given activity.
	 */
	public static void showMessage(SendCommentActivity activity, String message) {
		activity.showMessageDialog(message);
	}

	private void showMessageDialog(String message) {
		AlertDialog alertDialog = new AlertDialog.Builder(this)
				.setTitle("توجه")
				.setMessage(message)
				.setPositiveButton("تایید", new SendCommentDialogListener(this))
				.create();
		alertDialog.show();
	}

	private boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// Either Wi-Fi or mobile being connected is enough. A null info means the device has no
		// such network and counts as not connected.
		NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		// Starting from false and OR-ing means Wi-Fi alone, mobile alone or both give true. Both
		// null or both disconnected give false.
		boolean isConnected = false;

		if (wifiNetwork != null) {
			isConnected = wifiNetwork.isConnected();
		}

		if (mobileNetwork != null) {
			isConnected = isConnected || mobileNetwork.isConnected();
		}

		return isConnected;
	}

	private void showProgress() {
		// The isShowing checks turn a repeat call into a no-op, so show and hide can be called
		// more than once.
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	public static void dismissProgress(SendCommentActivity sendCommentActivity) {
		sendCommentActivity.hideProgress();
	}

	private void hideProgress() {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The Up button closes the activity. Every item returns true, so no item is passed on to
		// the superclass.
		case android.R.id.home:
			finish();
			break;
		default:
			break;
		}

		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
		// EasyTracker activityStart and activityStop are paired with onStart and onStop, so each
		// visible period is tracked once.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
