/*
 * Works through the news lists that MainActivity shows in its content fragment: the recent-news
 * start page, the category lists picked from the drawer, and the most-visited list. Helpers wait
 * until a fragment of the expected type is in place and its listView is set. They build single
 * rows straight from the adapter, and read the detail intent that a click starts. Each list test
 * ends by stopping the server and pressing refresh, which must bring up the connection dialog.
 */
package com.tortevex.khabaronline;

import static com.tortevex.khabaronline.NewsServerRule.waitFor;
import static com.tortevex.khabaronline.NewsServerRule.waitForConnectionError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.tortevex.khabaronline.adapters.ListAdapter_RecentNews;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class NewsListTest {

	@Rule
	public NewsServerRule server = new NewsServerRule();

	private MainActivity start() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(() -> current(activity) instanceof RecentNews_Fragment
				&& ((RecentNews_Fragment) current(activity)).listView != null);
		return activity;
	}

	/**
	 * Returns Object because the content slot may hold either fragment type.
	 */
	private static Object current(MainActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.content_fragment);
	}

	/**
	 * Builds the row from the adapter with no convertView, so no layout of the list is needed to
	 * read a title.
	 */
	private static String title(ListView listView, int position) {
		View row = listView.getAdapter().getView(position, null, listView);
		return ((TextView) row.findViewById(R.id.textView_news_title)).getText().toString();
	}

	private static int openedNewsId(MainActivity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewsDetail_Activity.class.getName(), intent.getComponent().getClassName());
		// The default of -1 makes a missing News_ID fail the test's comparison.
		return intent.getIntExtra("News_ID", -1);
	}

	private static NewsList_Category select(MainActivity activity, int row) throws Exception {
		// Clicks the drawer row by index, then waits until the category fragment has replaced the
		// current one and filled its listView.
		MainActivity.getDrawerList(activity).performItemClick(null, row, 0);
		waitFor(() -> current(activity) instanceof NewsList_Category
				&& ((NewsList_Category) current(activity)).listView != null);
		return (NewsList_Category) current(activity);
	}

	@Test
	public void categoryListShowsItsServedNewsAndReloads() throws Exception {
		MainActivity activity = start();
		NewsList_Category fragment = select(activity, 0);

		// Drawer row 0 gives category id "1", held as a string; its two items are also stored in
		// the database under code 1.
		assertEquals("1", fragment.categoryId);
		assertEquals(2, fragment.listView.getAdapter().getCount());
		assertEquals(2, activity.dbHelper.selectNews(1).length);
		assertEquals("طرح تازه شهرداری به مجلس رفت", title(fragment.listView, 0));
		fragment.listView.performItemClick(null, 1, fragment.listView.getAdapter().getItemId(1));
		// The second row of category 1 is news 6.
		assertEquals(6, openedNewsId(activity));

		server.stop();
		fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh));
		waitForConnectionError();
	}

	@Test
	public void mostVisitedListsTheMostReadFirst() throws Exception {
		MainActivity activity = start();
		// The row two before the end of the drawer is the most-visited list, which uses code 93.
		NewsList_Category fragment = select(activity, activity.drawerItems.size() - 2);

		assertEquals("93", fragment.categoryId);
		assertEquals(9, fragment.listView.getAdapter().getCount());
		assertEquals("سفر وزیر به استان‌های شمالی", title(fragment.listView, 0));
	}

	@Test
	public void recentNewsShowsTheSliderThenTheLastNews() throws Exception {
		MainActivity activity = start();
		RecentNews_Fragment fragment = (RecentNews_Fragment) current(activity);
		ListView listView = fragment.listView;

		// Position 0 holds the slider, so nine news items give ten rows, and clicking position 0
		// starts no activity.
		assertEquals(9 + 1, listView.getAdapter().getCount());
		assertEquals("صعود دختران به مرحله نهایی", title(listView, 1));
		listView.performItemClick(null, 0, 0);
		assertNull(shadowOf(activity).getNextStartedActivity());
		listView.performItemClick(null, 1, listView.getAdapter().getItemId(1));
		assertEquals(7, openedNewsId(activity));

		ListAdapter adapter = listView.getAdapter();
		SliderLayout slider = (SliderLayout) adapter.getView(0, null, listView).findViewById(R.id.imageviewFirstPageSlider);
		((ListAdapter_RecentNews) adapter).onSliderClick(slider.getCurrentSlider());
		int slideId = openedNewsId(activity);
		// Any of the four slide ids is accepted, because the test does not fix which slide is
		// current.
		assertTrue(slideId == 1 || slideId == 2 || slideId == 4 || slideId == 7);

		server.stop();
		fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh));
		waitForConnectionError();
	}
}
