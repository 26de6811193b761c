/*
 * Runs once the service list request has finished. On failure only the connection error is shown
 * and the drawer is left as it was. On success it reads the categories through the activity's
 * dbHelper and appends one row per category and then the three fixed rows to drawerItems. It then
 * installs a new drawer adapter and, on a fresh start, selects the recent news row.
 */
package unnamed;

import android.os.Bundle;

import com.tortevex.khabaronline.JsonRequest;
import com.tortevex.khabaronline.MainActivity;
import com.tortevex.khabaronline.R;
import com.tortevex.khabaronline.adapters.ListAdapter_CustomDrawer;
import com.tortevex.khabaronline.model.Category;
import com.tortevex.khabaronline.model.Comment;
import com.tortevex.khabaronline.model.DrawerItem;
import com.tortevex.khabaronline.model.NewsDetail;

/**
 * Fills the drawer from the stored service list: one row per category, then recent news, most
 * visited and about, the last three rows that MainActivity.SelectItem counts from the end.
 */
public class ServiceListHandler implements JsonRequest.MyListener {

	private final MainActivity activity;
	private final Bundle savedInstanceState;

	public ServiceListHandler(MainActivity activity, Bundle savedInstanceState) {
		this.activity = activity;
		this.savedInstanceState = savedInstanceState;
	}

	@Override
	public void ArrayCallback(boolean isSuccess) {
		if (!isSuccess) {
			MainActivity.showConnectionError(activity);
			return;
		}
		activity.categories = activity.dbHelper.selectAllCategories();
		// drawerItems is appended to, not cleared, so it must start empty for row i to be category
		// i.
		for (Category category : activity.categories) {
			// The icon comes from MainActivity.FindThePic, looked up by the category's nameUrl.
			activity.drawerItems.add(new DrawerItem(category.getName(), activity.FindThePic(category.getnameUrl())));
		}
		activity.drawerItems.add(new DrawerItem(activity.getString(R.string.recent_news), R.drawable.ic_recent));
		activity.drawerItems.add(new DrawerItem(activity.getString(R.string.most_visited), R.drawable.ic_mostvisited));
		activity.drawerItems.add(new DrawerItem(activity.getString(R.string.about_us), R.drawable.ic_about));

		activity.drawerAdapter = new ListAdapter_CustomDrawer(activity, R.layout.listitem_drawer, activity.drawerItems);
		// The adapter is set only after every row is added, so it starts on the complete list.
		MainActivity.getDrawerList(activity).setAdapter(activity.drawerAdapter);

		// A first start opens the recent news.
		if (savedInstanceState == null) {
			// With 10 categories there are 13 rows, and 13 - 3 = 10 is the recent news row.
			activity.SelectItem(activity.drawerItems.size() - 3);
		}
	}

	@Override
	public void CommentObjectCallback(boolean isSuccess, Comment[] comment) {
	}

	@Override
	public void DetailObjectCallback(boolean isSuccess, NewsDetail newsDetail) {
	}
}
