/*
 * Connects the drawer layout to MainActivity's action bar. The superclass handles the drawer icon
 * and its content descriptions. Each override then sets the action bar title from MainActivity's
 * stored titles and invalidates the options menu, so the menu is rebuilt for the new drawer state.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.tortevex.khabaronline.MainActivity;

/**
 * Shows the drawer title while the drawer is open and the section title once it is closed.
 */
public class NavDrawerToggle extends ActionBarDrawerToggle {

	private final MainActivity mainActivity;

	public NavDrawerToggle(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout,
			int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
		super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
		this.mainActivity = mainActivity;
	}

	@Override
	public void onDrawerClosed(View view) {
		super.onDrawerClosed(view);
		mainActivity.getSupportActionBar().setTitle(MainActivity.getActionTitle(mainActivity));
		// Invalidating makes the action bar recreate the options menu now that the drawer is
		// closed.
		mainActivity.supportInvalidateOptionsMenu();
	}

	@Override
	public void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
		mainActivity.getSupportActionBar().setTitle(MainActivity.getDrawerTitle(mainActivity));
		// The same rebuild as on closing, now for the open state.
		mainActivity.supportInvalidateOptionsMenu();
	}
}
