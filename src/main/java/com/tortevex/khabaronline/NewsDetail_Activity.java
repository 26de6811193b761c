/*
 * Shows one news article. onCreate reads News_ID from the intent and requests that article's JSON
 * through NewsDetailHandler; the static populateActivityViews then fills the views from the public
 * news field, which must already be set. The body is wrapped in right-to-left HTML for a WebView;
 * for the movie service a video link is cut out of it and played when there are no pictures,
 * otherwise pictures go into a slider. URLImageParser, URLDrawable and ImageGetterAsyncTask form
 * an Html.ImageGetter that returns a placeholder at once and fills it from a background HTTP
 * fetch.
 */
package com.tortevex.khabaronline;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.google.analytics.tracking.android.EasyTracker;
import com.tortevex.khabaronline.model.NewsDetail;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import unnamed.ConnectionErrorDismissListener;
import unnamed.NewsDetailHandler;
import unnamed.VideoPreparedListener;

public class NewsDetail_Activity extends ActionBarActivity{
	/**
	 * Read by populateViews and shareNews, so both need it set first.
	 */
	public NewsDetail news;
	int newsId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_detail_activity);
		// getExtras must be non-null; a missing News_ID key gives 0.
		newsId = this.getIntent().getExtras().getInt("News_ID");
		loadNewsDetail();
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
	}
	private void loadNewsDetail()
	{
		JsonRequest jsonRequest = new JsonRequest(this);
		jsonRequest.setHandler(new NewsDetailHandler(this));
		// The article ID is appended to the detail endpoint path.
		jsonRequest.makeJsonObjReq(this, "http://api.newsportal.example/api/Detail/get/" + newsId);
	}
	
	public static void populateActivityViews(
			NewsDetail_Activity currentActivity) {
		// Static entry point for filling the views once news is set.
		currentActivity.populateViews();
	}
	
	private void populateViews() {
		TextView service_title = (TextView) findViewById(R.id.news_title);
		TextView date_tv = (TextView) findViewById(R.id.news_date);
		TextView lead_tv = (TextView) findViewById(R.id.news_content);
		WebView body = (WebView) findViewById(R.id.body);
		TextView title = (TextView)findViewById(R.id.news_header);
		VideoView videoView = (VideoView) findViewById(R.id.videoView);
		SliderLayout sliderView = (SliderLayout)findViewById(R.id.slider);
		service_title.setText(news.getServiceName());
		date_tv.setText(news.getPublishedFormattedDate());
		lead_tv.setText(news.getLead());
		title.setText(news.getTitle());
		String view = news.getbody();
		// For the cartoon service the WebView uses a wide viewport and overview mode so wide
		// content is scaled to the screen width.
		if(news.getServiceUrlName().compareTo("cartoon")==0){
			body.getSettings().setUseWideViewPort(true);
			body.getSettings().setLoadWithOverviewMode(true);
		}
		body.getSettings().setJavaScriptEnabled(true);
		body.getSettings().setPluginsEnabled(true);
		String videoAddress = null;
		if(news.getServiceUrlName().compareTo("movie") == 0){
			// Trace for a body containing href="videos/a.mp4": +6 skips the six characters
			// h,r,e,f,= and the quote, and ".mp4" index +4 keeps the extension, giving
			// videos/a.mp4; only the first href and first .mp4 are used, and the guard requires
			// .mp4 after href.
			if(news.getbody().indexOf("href") >= 0 && news.getbody().indexOf(".mp4") > news.getbody().indexOf("href"))
				videoAddress = news.getbody().substring(news.getbody().indexOf("href") + 6, news.getbody().indexOf(".mp4") + 4);
			// Removes the text from the first "<div" through the first "</div>", where +6 is the
			// length of "</div>".
			if(news.getbody().indexOf("<div") >= 0 && news.getbody().indexOf("</div>") > news.getbody().indexOf("<div"))
				view = news.getbody().substring(0, news.getbody().indexOf("<div")) + news.getbody().substring(news.getbody().indexOf("</div>")+6);
			
		}
		
		if(news.getServiceUrlName().compareTo("movie") == 0)
		{
			// Movie bodies get the image host prepended to every href value; both branches load
			// the same HTML wrapper with RTL direction and justified paragraphs.
			view = view.replace("href=\"", "href=\"http://images.dailyreport.example/");
			body.loadData("<html><body dir=rtl><style type=\"text/css\">p{line-height:1.5; text-align: justify}</style>" + view + "</html></body>", "text/html; charset=UTF-8", null);
		}
		else
			body.loadData("<html><body dir=rtl><style type=\"text/css\">p{line-height:1.5; text-align: justify}</style>" + view + "</html></body>", "text/html; charset=UTF-8", null);
			
		// Three outcomes: no pictures and a movie with a found link plays the video; no pictures
		// otherwise hides slider and video; any pictures show the slider and hide the video.
		if(news.getpictureList().length == 0)
		{
			if(news.getServiceUrlName().compareTo("movie") == 0 && videoAddress != null)
			{
				sliderView.setVisibility(View.GONE);
				videoView.setVisibility(View.VISIBLE);
				// An indeterminate, cancelable dialog is passed to playVideo and on to the
				// prepared listener.
				final ProgressDialog progDialog = ProgressDialog.show(this, "", "در حال دریافت ویدئو...", true);
				progDialog.setCancelable(true);
				playVideo(videoAddress, videoView, progDialog);
			}
			else
			{
				sliderView.setVisibility(View.GONE);
				videoView.setVisibility(View.GONE);
			}
		}
		else
		{
			videoView.setVisibility(View.GONE);
			sliderView.setVisibility(View.VISIBLE);
			// Keys are picture name plus index, so two pictures named a become a0 and a1 instead
			// of one overwriting the other; LinkedHashMap keeps the pictures' order.
			LinkedHashMap<String,String> url_maps = new LinkedHashMap<String, String>();
			for(int i = 0; i<news.getpictureList().length ; i++)
			{
				url_maps.put(news.getpictureList()[i].getName() + i , news.getpictureList()[i].geturl());
			}
			for(String name : url_maps.keySet()){
	            TextSliderView textSliderView = new TextSliderView(this);
	            textSliderView
	                    .image(url_maps.get(name))
	                    .setScaleType(BaseSliderView.ScaleType.Fit);
	            sliderView.addSlider(textSliderView);
	        }
	        // Slider transition, indicator position, description animation and a duration of 4000
	        // are applied after all slides are added.
	        sliderView.setPresetTransformer(SliderLayout.Transformer.Default);
	        sliderView.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
	        sliderView.setCustomAnimation(new DescriptionAnimation());
	        sliderView.setDuration(4000);
		}
	}
	private void playVideo(String videoAddress, VideoView videoView, ProgressDialog progDialog) {
		try {
			// The window is made translucent before the video is set up; the video URL is the
			// image host plus the extracted path.
			getWindow().setFormat(PixelFormat.TRANSLUCENT);
			MediaController mediaController = new MediaController(this);
			mediaController.setAnchorView(videoView);
			Uri video = Uri.parse("http://images.dailyreport.example/" + videoAddress);
			videoView.setMediaController(mediaController);
			videoView.setVideoURI(video);
			videoView.requestFocus();
			videoView.setOnPreparedListener(new VideoPreparedListener(this, progDialog, videoView));
		} catch (Exception e) {
			// Any exception during setup dismisses the dialog, prints the error and closes the
			// activity.
			progDialog.dismiss();
			System.out.println("Video Play Error :" + e.toString());
			finish();
		}
	}
	
	public static void showConnectionError(NewsDetail_Activity currentActivity) {
		// Static entry point that shows the connection error dialog on the given activity.
		currentActivity.buildConnectionErrorDialog();
	}
	
	private void buildConnectionErrorDialog() {
		// The positive button's ConnectionErrorDismissListener receives this activity.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(NewsDetail_Activity.this);
		alertDialogBuilder.setTitle("خطا");
		alertDialogBuilder
				.setMessage("اتصال به اینترنت برقرار نیست.")
				.setPositiveButton("تایید",
						new ConnectionErrorDismissListener(
								NewsDetail_Activity.this));

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.news_detail, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true for every item, including IDs not handled in the switch.
		int id = item.getItemId();
		
		switch (id) {
		case android.R.id.home:
			finish();
			break;
			
		case R.id.menu_share:
			shareNews();
			break;
			
		case R.id.menu_comment:
			Intent commentList = new Intent(NewsDetail_Activity.this
					, CommentListActivity.class);
			// The comment screen gets the same article ID this activity was opened with.
			commentList.putExtra("News_ID", newsId);
			startActivity(commentList);
			break;
		}

		return true;
	}

	private void shareNews() {
		// Shares the title followed by a detail link built from the article's ID, through a
		// chooser.
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				"Daily Report");
		sharingIntent.putExtra(
				android.content.Intent.EXTRA_TEXT,
				news.getTitle()
				+ "\n" + "در لینک زیر : \n"
				+ "http://www.dailyreport.example/detail/" + news.getId());

		NewsDetail_Activity.this.startActivity(Intent.createChooser(
				sharingIntent, "اشتراک گذاری از طریق"));
	}
	
	// Google Analytics
	
	@Override
	public void onStart() {
		super.onStart();
		// Analytics tracking starts after super.onStart and is matched by activityStop in onStop.
		EasyTracker.getInstance(this).activityStart(this);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	public static class URLDrawable extends BitmapDrawable {
	
		/**
		 * Placeholder returned to Html before the image exists; draw does nothing until the fetch
		 * task sets the inner drawable.
		 */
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

		public URLDrawable(NewsDetail_Activity activity) {
			this.activity = activity;
		}
	}

	/**
	 * Html.ImageGetter that answers each img source with a URLDrawable and loads the real image in
	 * the background, redrawing the target view when it arrives.
	 */
	public static class URLImageParser implements Html.ImageGetter {
		final NewsDetail_Activity activity;
		Context context;
		View view;

		/***
		 * Construct the URLImageParser which will execute AsyncTask and refresh the container
		 */
		public URLImageParser(NewsDetail_Activity activity, View target, Context context) {
			this.activity = activity;
			this.context = context;
			this.view = target;
		}

		public Drawable getDrawable(String source) {
			// The placeholder takes the full display size as bounds until the downloaded image
			// replaces them; one task starts per source and this returns without waiting.
			URLDrawable urlDrawable = new URLDrawable(this.activity);
			Display display = this.activity.getWindowManager().getDefaultDisplay();
			Log.d("device display dimision", display.getHeight() + " " + display.getWidth());
			urlDrawable.setBounds(0, 0, display.getWidth(), display.getHeight());
			ImageGetterAsyncTask asyncTask = 
					new ImageGetterAsyncTask(this, urlDrawable);

			asyncTask.execute(source);

			// return reference to URLDrawable which will asynchronously load the image specified
			// in the src tag
			return urlDrawable;
		}

		public static class ImageGetterAsyncTask extends AsyncTask<String, Void, Drawable> {
			URLDrawable drawable;
			final URLImageParser parser;

			public ImageGetterAsyncTask(URLImageParser parser,
					URLDrawable drawable) {
				super();
				this.parser = parser;
				this.drawable = drawable;
			}

			@Override
			protected Drawable doInBackground(String... params) {
				// Only the first source string is fetched.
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
				// Invalidating the container makes it draw again with the loaded image.
				parser.view.invalidate();
			}
			/***
			 * Get the Drawable from URL
			 */
			public Drawable fetchDrawable(String urlString) {
				Drawable drawable = null;
				// Try-with-resources closes the stream; any failure, including the
				// NullPointerException from setBounds when createFromStream returns null, yields
				// null.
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
				// A new client is created for each fetch; the returned entity stream is closed by
				// fetchDrawable.
				DefaultHttpClient httpClient = new DefaultHttpClient();
				HttpGet request = new HttpGet(urlString);
				HttpResponse response = httpClient.execute(request);
				return response.getEntity().getContent();
			}
		}
	}
}
