/*
 * Drives the three comment screens in Robolectric against the news server that NewsServerRule
 * starts fresh for each test. The helpers build each screen from an intent carrying News_ID and an
 * optional Comment_ID, fake a sideways drag, and fill the send form. Each test waits on the main
 * looper with waitFor until a field that the network reply sets is filled. It then checks the
 * intents the screen starts next. Those intents name news and comments by id, so the expected
 * numbers come from the server's data files.
 */
package com.tortevex.khabaronline;

import static com.tortevex.khabaronline.NewsServerRule.waitFor;
import static com.tortevex.khabaronline.NewsServerRule.waitForConnectionError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.tortevex.khabaronline.model.Comment;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

	@Rule
	public NewsServerRule server = new NewsServerRule();

	/**
	 * A commentId of 0 leaves Comment_ID out of the intent, so the screen sees a comment on the
	 * news itself rather than a reply; setup() carries the activity through create, start and
	 * resume.
	 */
	private static <T extends Activity> T open(Class<T> type, int newsId, int commentId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("News_ID", newsId);
		if (commentId != 0) {
			intent.putExtra("Comment_ID", commentId);
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * getNextStartedActivity takes the intent off the shadow's queue, so each call checks the next
	 * activity started after the previous call.
	 */
	private static Intent next(Activity activity, Class<?> expected) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/**
	 * Drags along one row from the right edge to the left, far past the touch slop; for a width of
	 * 400 the moves go to x 395, 300, 200 and 5, the first with no horizontal change. The final
	 * idle runs the work that the touch events posted.
	 */
	private static void swipe(View view, int y) {
		long time = SystemClock.uptimeMillis();
		int width = view.getWidth();
		int[] xs = { width - 5, width * 3 / 4, width / 2, 5 };
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, xs[0], y, 0));
		for (int x : xs) {
			view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, xs[3], y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void commentListOffersReplyByMenuAndLongClickAndOpensReplies() throws Exception {
		CommentListActivity activity = open(CommentListActivity.class, 1, 0);
		// comments stays null until the server's reply has been parsed.
		waitFor(() -> activity.comments != null);
		ListView listView = (ListView) activity.findViewById(R.id.listView);
		// Gives the main looper a second of posted work before rows are read with getChildAt.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// News 1 has three top-level comments, with ids 1, 2 and 4; comment 3 is a child of 2, as
		// the replies test shows.
		assertEquals(3, listView.getAdapter().getCount());

		View row = listView.getChildAt(0);
		// Swipes across the middle of the first row so that its menu shows, then finds the menu
		// entry by its text.
		swipe(listView, row.getTop() + row.getHeight() / 2);
		ArrayList<View> replyItems = new ArrayList<View>();
		row.findViewsWithText(replyItems, "پاسخ", View.FIND_VIEWS_WITH_TEXT);
		replyItems.get(0).performClick();
		Intent reply = next(activity, SendCommentActivity.class);
		assertEquals(1, reply.getIntExtra("News_ID", 0));
		assertEquals(1, reply.getIntExtra("Comment_ID", 0));

		// The long-click listener is called directly with no view; position 2 is the third row,
		// comment 4.
		listView.getOnItemLongClickListener().onItemLongClick(listView, null, 2, 0);
		assertEquals(4, next(activity, SendCommentActivity.class).getIntExtra("Comment_ID", 0));

		// The second row's replies button opens the replies of comment 2.
		listView.getChildAt(1).findViewById(R.id.button_comment_childcmnt).performClick();
		Intent replies = next(activity, CommentAnswerListActivity.class);
		assertEquals(2, replies.getIntExtra("Comment_ID", 0));

		shadowOf(activity).clickMenuItem(R.id.Send_comment_img);
		// The menu's send item starts a comment on the news, so no Comment_ID is added.
		assertFalse(next(activity, SendCommentActivity.class).hasExtra("Comment_ID"));
	}

	@Test
	public void itemWithoutCommentsShowsTheEmptyLayout() throws Exception {
		CommentListActivity activity = open(CommentListActivity.class, 3, 0);
		waitFor(() -> activity.comments != null);
		// Without comments the screen uses its empty layout, which has no listView.
		assertNull(activity.findViewById(R.id.listView));
	}

	@Test
	public void repliesListTheChildrenOfTheirComment() throws Exception {
		CommentAnswerListActivity activity = open(CommentAnswerListActivity.class, 1, 2);
		waitFor(() -> activity.listView != null);
		// The list shows only the one child of comment 2, while comments holds all of the news'
		// comments; index 1 is comment 2, whose child has id 3.
		assertEquals(1, activity.listView.getAdapter().getCount());
		assertEquals(3, activity.comments[1].getChildComments()[0].getId());

		shadowOf(activity).clickMenuItem(R.id.Send_comment_img);
		Intent send = next(activity, SendCommentActivity.class);
		assertEquals(1, send.getIntExtra("News_ID", 0));
		assertEquals(2, send.getIntExtra("Comment_ID", 0));
	}

	@Test
	public void commentScreensWithoutServerShowTheConnectionDialog() throws Exception {
		// The server is stopped before the screen opens, so its first request fails.
		server.stop();
		open(CommentListActivity.class, 1, 0);
		waitForConnectionError();
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		open(CommentAnswerListActivity.class, 1, 2);
		waitForConnectionError();
	}

	/**
	 * Opens the send form and types a name and a text; the caller then presses send.
	 */
	private static SendCommentActivity fill(int newsId, int commentId) {
		SendCommentActivity activity = open(SendCommentActivity.class, newsId, commentId);
		((EditText) activity.findViewById(R.id.edittext_namefamily)).setText("پرویز");
		((EditText) activity.findViewById(R.id.edittext_commentbody)).setText("پاسخ آزمایشی");
		return activity;
	}

	@Test
	public void sentReplyIsAnsweredAndListedUnderItsParent() throws Exception {
		fill(2, 5).findViewById(R.id.button_send_comment).performClick();
		// Success is recognised by the dialog title, since the no-connection case shows an alert
		// dialog too.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "توجه".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
		assertEquals("نظر شما ثبت شد", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		// Reopens the replies of comment 5 of news 2; the server keeps what was posted, so the new
		// reply is read back as a child.
		CommentAnswerListActivity replies = open(CommentAnswerListActivity.class, 2, 5);
		waitFor(() -> replies.listView != null && replies.listView.getAdapter() != null);
		Comment sent = replies.comments[0].getChildComments()[0];
		assertEquals("پرویز", sent.getAuthorName());
		assertEquals("پاسخ آزمایشی", sent.getText());
	}

	@Test
	public void withoutNetworkTheFormSaysSo() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With both mobile and wifi info set to null the form sees no network and answers at once,
		// before any request, so no waitFor is needed.
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		fill(2, 0).findViewById(R.id.button_send_comment).performClick();
		assertEquals("اتصال به اینترنت برقرار نیست.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
