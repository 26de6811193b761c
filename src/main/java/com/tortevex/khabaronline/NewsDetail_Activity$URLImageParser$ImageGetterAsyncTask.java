package com.tortevex.khabaronline;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class NewsDetail_Activity$URLImageParser$ImageGetterAsyncTask extends AsyncTask<String, Void, Drawable> {
	NewsDetail_Activity$URLDrawable drawable;
	final NewsDetail_Activity$URLImageParser parser;

	public NewsDetail_Activity$URLImageParser$ImageGetterAsyncTask(NewsDetail_Activity$URLImageParser parser,
			NewsDetail_Activity$URLDrawable drawable) {
		super();
		this.parser = parser;
		this.drawable = drawable;
	}

	@Override
	protected Drawable doInBackground(String... params) {
		String source = params[0];
		return fetchDrawable(source);
	}
	@Override
	protected void onPostExecute(Drawable result) {
		// change the reference of the current drawable to the result
		// from the HTTP call
		drawable.drawable = result;
		if (result == null) {
			return;
		}

		// set the correct bound according to the result from HTTP call
		drawable.setBounds(0, 0, 0 + result.getIntrinsicWidth(), 0
				+ result.getIntrinsicHeight()); 

		// redraw the image by invalidating the container
		Log.d("check container", parser.view.getHeight() + " " + parser.view.getWidth());
		parser.view.invalidate();
	}
	/***
	 * Get the Drawable from URL
	 */
	public Drawable fetchDrawable(String urlString) {
		Drawable drawable = null;
		try (InputStream is = fetch(urlString)) {
			drawable = Drawable.createFromStream(is, "src");

			drawable.setBounds(0, 0, 0 + drawable.getIntrinsicWidth(), 0
					+ drawable.getIntrinsicHeight());
		} catch (Exception e) {
			drawable = null;
		}
		return drawable;
	}
	private InputStream fetch(String urlString) throws IOException {
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet request = new HttpGet(urlString);
		HttpResponse response = httpClient.execute(request);
		return response.getEntity().getContent();
	}
}
