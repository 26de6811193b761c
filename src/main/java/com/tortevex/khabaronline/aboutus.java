/*
 * Shows an about screen where five views share this activity as their click listener and are told
 * apart by view id. The text view and the three social buttons each open a fixed web address with
 * ACTION_VIEW. The email button opens an app chooser for a prefilled ACTION_SEND message with a
 * fixed recipient, subject and body. Analytics tracking follows onStart and onStop.
 */
package com.tortevex.khabaronline;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

public class aboutus extends ActionBarActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		((TextView) findViewById(R.id.textView1)).setOnClickListener(this);
		((ImageButton) findViewById(R.id.imagebutton_email)).setOnClickListener(this);
		((ImageButton) findViewById(R.id.imagebutton_facebook)).setOnClickListener(this);
		((ImageButton) findViewById(R.id.imagebutton_instagram)).setOnClickListener(this);
		((ImageButton) findViewById(R.id.imagebutton_twitter)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A view with an id not checked here falls through every branch and does nothing.
		if (v.getId() == R.id.textView1) {
			Uri uri = Uri.parse("http://www.developer.example");
			// ACTION_VIEW on a web Uri hands the address to whichever installed app handles that
			// kind of link.
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		} else if (v.getId() == R.id.imagebutton_email) {
			// The recipient goes into EXTRA_EMAIL as a one-element array, because that extra takes
			// a String array.
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("plain/text");
			intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "info@news.example" });
			intent.putExtra(Intent.EXTRA_SUBJECT, "اپلیکیشن");
			intent.putExtra(Intent.EXTRA_TEXT, "Sent from my android");
			// Wrapping the intent in a chooser lets the user pick the sending app each time; the
			// chooser title is empty.
			startActivity(Intent.createChooser(intent, ""));
		} else if (v.getId() == R.id.imagebutton_facebook) {
			Uri uri = Uri
					.parse("https://www.facebook.com/example_news");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		} else if (v.getId() == R.id.imagebutton_instagram) {
			Uri uri = Uri.parse("http://instagram.com/example_news");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		} else if (v.getId() == R.id.imagebutton_twitter) {
			Uri uri = Uri.parse("http://www.twitter.com/example_news");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

}
