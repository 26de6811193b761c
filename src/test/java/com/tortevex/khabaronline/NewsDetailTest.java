/*
 * Opens news items in NewsDetail_Activity and the aboutus screen against the news server. Each
 * detail test waits until the activity's news field is set from the reply. It then checks what the
 * views show and which intents the menu and buttons start. The item ids pick cases from the
 * server's data: 1 is a plain item, 5 a movie with a video link, 9 a movie without one, and 999 is
 * unknown to the server.
 */
package com.tortevex.khabaronline;

import static com.tortevex.khabaronline.NewsServerRule.waitFor;
import static com.tortevex.khabaronline.NewsServerRule.waitForConnectionError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {

	@Rule
	public NewsServerRule server = new NewsServerRule();

	private static NewsDetail_Activity open(int newsId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetail_Activity.class);
		return Robolectric.buildActivity(NewsDetail_Activity.class, intent.putExtra("News_ID", newsId)).setup().get();
	}

	private static String text(NewsDetail_Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void detailShowsTheItemAndItsMenuSharesAndOpensComments() throws Exception {
		NewsDetail_Activity activity = open(1);
		waitFor(() -> activity.news != null);

		// The header shows the item's title, and news_title shows its category name.
		assertEquals("طرح تازه شهرداری به مجلس رفت", text(activity, R.id.news_header));
		assertEquals("سیاسی", text(activity, R.id.news_title));
		assertEquals(activity.news.getPublishedFormattedDate(), text(activity, R.id.news_date));
		assertEquals(activity.news.getLead(), text(activity, R.id.news_content));
		// The body goes to the WebView as loaded data that contains the item's body text.
		assertTrue(shadowOf((WebView) activity.findViewById(R.id.body)).getLastLoadData().data.contains(activity.news.getbody()));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.slider).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.videoView).getVisibility());

		// Fills a RoboMenu through onCreateOptionsMenu so that the share item can be checked to
		// exist.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertNotNull(menu.findItem(R.id.menu_share));
		shadowOf(activity).clickMenuItem(R.id.menu_share);
		// Sharing starts a chooser; the send intent sits in its EXTRA_INTENT, with text that runs
		// from the title to a link ending in the item's id.
		Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		String sharedText = shared.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(sharedText.startsWith("طرح تازه شهرداری به مجلس رفت") && sharedText.endsWith("/detail/1"));
		shadowOf(activity).clickMenuItem(R.id.menu_comment);
		Intent comments = shadowOf(activity).getNextStartedActivity();
		assertEquals(CommentListActivity.class.getName(), comments.getComponent().getClassName());
		assertEquals(1, comments.getIntExtra("News_ID", 0));
	}

	@Test
	public void movieItemPlaysItsVideoOncePrepared() throws Exception {
		NewsDetail_Activity activity = open(5);
		waitFor(() -> activity.news != null);
		VideoView videoView = (VideoView) activity.findViewById(R.id.videoView);

		assertEquals(View.VISIBLE, videoView.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.slider).getVisibility());
		assertEquals("http://images.dailyreport.example/video/clip.mp4", shadowOf(videoView).getVideoURIString());
		// The test calls the video's prepared listener itself with a null player; afterwards the
		// video plays and the progress dialog is closed.
		shadowOf(videoView).getOnPreparedListener().onPrepared(null);
		assertTrue(videoView.isPlaying());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void movieItemWithoutAVideoLinkShowsItsBody() throws Exception {
		NewsDetail_Activity activity = open(9);
		waitFor(() -> activity.news != null);

		// A movie item with no video link falls back to the body in the WebView and keeps the
		// video hidden.
		assertTrue(shadowOf((WebView) activity.findViewById(R.id.body)).getLastLoadData().data.contains(activity.news.getbody()));
		assertEquals(View.GONE, activity.findViewById(R.id.videoView).getVisibility());
	}

	@Test
	public void unknownItemShowsTheConnectionDialog() throws Exception {
		// The server has no item 999, and that failure shows the same dialog as a lost connection.
		open(999);
		waitForConnectionError();
	}

	@Test
	public void aboutLinkAndButtonsStartTheirIntents() {
		// The link text opens a web address and the email button a chooser whose inner intent
		// carries the address; each of the three page buttons starts an ACTION_VIEW intent.
		aboutus activity = Robolectric.setupActivity(aboutus.class);
		activity.findViewById(R.id.textView1).performClick();
		assertEquals(Uri.parse("http://www.developer.example"), shadowOf(activity).getNextStartedActivity().getData());
		activity.findViewById(R.id.imagebutton_email).performClick();
		Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("info@news.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		int[] pages = { R.id.imagebutton_facebook, R.id.imagebutton_instagram, R.id.imagebutton_twitter };
		for (int page : pages) {
			activity.findViewById(page).performClick();
			assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
		}
	}
}
