package com.tortevex.khabaronline;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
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

import java.util.LinkedHashMap;

import unnamed.ConnectionErrorDismissListener;
import unnamed.NewsDetailHandler;
import unnamed.VideoPreparedListener;

public class NewsDetail_Activity extends ActionBarActivity{
	public NewsDetail news;
	int newsId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_detail_activity);
		newsId = this.getIntent().getExtras().getInt("News_ID");
		loadNewsDetail();
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
	}
	private void loadNewsDetail()
	{
		JsonRequest jsonRequest = new JsonRequest(this);
		jsonRequest.setHandler(new NewsDetailHandler(this));
		jsonRequest.makeJsonObjReq(this, "http://api.newsportal.example/api/Detail/get/" + newsId);
	}
	
	public static void populateActivityViews(
			NewsDetail_Activity currentActivity) {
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
		if(news.getServiceUrlName().compareTo("cartoon")==0){
			body.getSettings().setUseWideViewPort(true);
			body.getSettings().setLoadWithOverviewMode(true);
		}
		body.getSettings().setJavaScriptEnabled(true);
		body.getSettings().setPluginsEnabled(true);
		String videoAddress = null;
		if(news.getServiceUrlName().compareTo("movie") == 0){
			if(news.getbody().indexOf("href") >= 0 && news.getbody().indexOf(".mp4") > news.getbody().indexOf("href"))
				videoAddress = news.getbody().substring(news.getbody().indexOf("href") + 6, news.getbody().indexOf(".mp4") + 4);
			if(news.getbody().indexOf("<div") >= 0 && news.getbody().indexOf("</div>") > news.getbody().indexOf("<div"))
				view = news.getbody().substring(0, news.getbody().indexOf("<div")) + news.getbody().substring(news.getbody().indexOf("</div>")+6);
			
		}
		
		if(news.getServiceUrlName().compareTo("movie") == 0)
		{
			view = view.replace("href=\"", "href=\"http://images.dailyreport.example/");
			body.loadData("<html><body dir=rtl><style type=\"text/css\">p{line-height:1.5; text-align: justify}</style>" + view + "</html></body>", "text/html; charset=UTF-8", null);
		}
		else
			body.loadData("<html><body dir=rtl><style type=\"text/css\">p{line-height:1.5; text-align: justify}</style>" + view + "</html></body>", "text/html; charset=UTF-8", null);
			
		if(news.getpictureList().length == 0)
		{
			if(news.getServiceUrlName().compareTo("movie") == 0 && videoAddress != null)
			{
				sliderView.setVisibility(View.GONE);
				videoView.setVisibility(View.VISIBLE);
				final ProgressDialog progDialog = ProgressDialog.show(this, "", "در حال دریافت ویدئو...", true);
				progDialog.setCancelable(true);
				final String finalVideoAddress = videoAddress;
				playVideo(finalVideoAddress, videoView, progDialog);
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
	        sliderView.setPresetTransformer(SliderLayout.Transformer.Default);
	        sliderView.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
	        sliderView.setCustomAnimation(new DescriptionAnimation());
	        sliderView.setDuration(4000);
		}
	}
	private void playVideo(String videoAddress, VideoView videoView, ProgressDialog progDialog) {
		try {
			getWindow().setFormat(PixelFormat.TRANSLUCENT);
			MediaController mediaController = new MediaController(this);
			mediaController.setAnchorView(videoView);
			Uri video = Uri.parse("http://images.dailyreport.example/" + videoAddress);
			videoView.setMediaController(mediaController);
			videoView.setVideoURI(video);
			videoView.requestFocus();
			videoView.setOnPreparedListener(new VideoPreparedListener(this, progDialog, videoView));
		} catch (Exception e) {
			progDialog.dismiss();
			System.out.println("Video Play Error :" + e.toString());
			finish();
		}
	}
	
	public static void showConnectionError(NewsDetail_Activity currentActivity) {
		currentActivity.buildConnectionErrorDialog();
	}
	
	private void buildConnectionErrorDialog() {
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
		getMenuInflater().inflate(2131492867, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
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
			commentList.putExtra("News_ID", newsId);
			startActivity(commentList);
			break;
		}

		return true;
	}

	private void shareNews() {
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
		EasyTracker.getInstance(this).activityStart(this);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
