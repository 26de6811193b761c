package com.tortevex.khabaronline;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

public class NewsDetail_Activity$URLDrawable extends BitmapDrawable {
	
	final NewsDetail_Activity activity;
	protected Drawable drawable;

	@Override
	public void draw(Canvas canvas) {
		// override the draw to facilitate refresh function later
		if(drawable != null) {
			drawable.draw(canvas);
			Log.d("checl canvas", drawable.getIntrinsicWidth() + " " + drawable.getIntrinsicHeight() 
					+ " " + canvas.getHeight() + " " + canvas.getWidth());
		}
	}

	public NewsDetail_Activity$URLDrawable(NewsDetail_Activity activity) {
		this.activity = activity;
	}
}
