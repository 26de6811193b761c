/*
 * Starts MainActivity against the news server and checks the navigation drawer, the action bar
 * title as the drawer opens and closes, the about entry, the dialog shown when the server is
 * stopped, and the dialog that confirms leaving on back.
 */
package com.tortevex.khabaronline;

import static com.tortevex.khabaronline.NewsServerRule.waitFor;
import static com.tortevex.khabaronline.NewsServerRule.waitForConnectionError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Rule
	public NewsServerRule server = new NewsServerRule();

	@Test
	public void startFillsTheDrawerAndOpensRecentNews() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
		waitFor(() -> drawer.getAdapter() != null);

		// The drawer holds the five categories from the server followed by three fixed rows, so
		// the about row is the last, at index 7.
		assertEquals(5 + 3, drawer.getAdapter().getCount());
		assertEquals("سیاسی", activity.drawerItems.get(0).getItemName());
		assertEquals(R.drawable.politics, activity.drawerItems.get(0).getImgResID());
		assertEquals(R.drawable.weblog, activity.drawerItems.get(4).getImgResID());
		assertEquals("درباره ما", activity.drawerItems.get(7).getItemName());
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_fragment) instanceof RecentNews_Fragment);
		assertEquals("آخرین اخبار", activity.getSupportActionBar().getTitle());

		DrawerLayout drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
		// Passing false skips the animation, so the drawer's listener changes the title before the
		// next line runs.
		drawerLayout.openDrawer(drawer, false);
		assertEquals("اخبار", activity.getSupportActionBar().getTitle());
		drawerLayout.closeDrawer(drawer, false);
		assertEquals("آخرین اخبار", activity.getSupportActionBar().getTitle());

		drawer.performItemClick(null, 7, 0);
		assertEquals(aboutus.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void noConnectionShowsTheErrorDialog() throws Exception {
		// Stopping the server before the activity is built makes its first request fail.
		server.stop();
		Robolectric.buildActivity(MainActivity.class).setup();
		waitForConnectionError();
	}

	@Test
	public void backAsksBeforeClosing() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The dialog closes through the looper, so the test waits before checking that the
		// activity is still running.
		waitFor(() -> !dialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// After the positive button the activity finishes once its posted work runs.
		waitFor(activity::isFinishing);
	}
}
