package com.tortevex.khabaronline;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.View;

public class NewsDetail_Activity$URLImageParser implements Html.ImageGetter {
	final NewsDetail_Activity activity;
	Context context;
	View view;

	/***
	 * Construct the URLImageParser which will execute AsyncTask and refresh the container
	 */
	public NewsDetail_Activity$URLImageParser(NewsDetail_Activity activity, View target, Context context) {
		this.activity = activity;
		this.context = context;
		this.view = target;
	}

	public Drawable getDrawable(String source) {
		NewsDetail_Activity$URLDrawable urlDrawable = new NewsDetail_Activity$URLDrawable(this.activity);
		Display display = this.activity.getWindowManager().getDefaultDisplay();
		Log.d("device display dimision", display.getHeight() + " " + display.getWidth());
		urlDrawable.setBounds(0, 0, display.getWidth(), display.getHeight());
		NewsDetail_Activity$URLImageParser$ImageGetterAsyncTask asyncTask = 
				new NewsDetail_Activity$URLImageParser$ImageGetterAsyncTask(this, urlDrawable);

		asyncTask.execute(source);

		// return reference to URLDrawable which will asynchronously load the image specified
		// in the src tag
		return urlDrawable;
	}
}
