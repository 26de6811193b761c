/*
 * Hosts the navigation drawer and the content area for news lists. onCreate creates and opens the
 * local database, starts a JSON array request whose ServiceListHandler receives the activity and
 * its saved state, then wires the drawer toggle. SelectItem turns a drawer position into a
 * fragment that replaces the content container, or opens the about screen. It reads the public
 * drawerItems and categories fields, which are filled outside onCreate. Back presses go through a
 * confirmation dialog rather than closing the activity directly.
 */
package com.tortevex.khabaronline;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.SQLException;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.google.analytics.tracking.android.EasyTracker;
import com.tortevex.khabaronline.adapters.ListAdapter_CustomDrawer;
import com.tortevex.khabaronline.model.Category;
import com.tortevex.khabaronline.model.DrawerItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ConnectionErrorListener;
import unnamed.DrawerItemClickListener;
import unnamed.ExitCancelListener;
import unnamed.ExitConfirmListener;
import unnamed.NavDrawerToggle;
import unnamed.NewsSection;
import unnamed.ServiceListHandler;

public class MainActivity extends ActionBarActivity {
	
	/**
	 * Created empty in onCreate; SelectItem measures its three fixed entries from the end of this
	 * list, so it must be filled before any drawer click.
	 */
	public List<DrawerItem> drawerItems;
	/**
	 * Indexed directly by drawer position for every entry except the last three, so it must hold
	 * at least as many entries as drawerItems minus three.
	 */
	public Category [] categories;
	public ListAdapter_CustomDrawer drawerAdapter;
	private DrawerLayout drawerLayout;
	private ListView drawerList;
	private ActionBarDrawerToggle drawerToggle;
	private CharSequence drawerTitle;
	private CharSequence actionTitle;
	public DataBaseHelper dbHelper;
	JsonRequest jsonRequest;
	
	/**
	 * These static accessors give code outside this class read access to private drawer fields.
	 */
	public static ListView getDrawerList(MainActivity mainActivity) {
		return mainActivity.drawerList;
	}
	
	public static CharSequence getDrawerTitle(MainActivity mainActivity) {
		return mainActivity.drawerTitle;
	}

	public static CharSequence getActionTitle(MainActivity mainActivity) {
		return mainActivity.actionTitle;
	}
	
	/**
	 * With no super call, nothing is written to outState, so the framework does not save this
	 * activity's view and fragment state.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// Database Handling
		dbHelper = new DataBaseHelper(this);
		// A failed copy or creation of the database becomes an Error, so the activity cannot
		// continue without it.
		try {
			 dbHelper.createDataBase();
		} catch (IOException ioe) {
 	 		throw new Error("Unable to create database");
 	 	}

		// Opening must follow createDataBase; a SQLException is rethrown unchanged and stops
		// onCreate.
		try {
			dbHelper.openDataBase();
		}catch(SQLException sqle){
			throw sqle;
		}
		
		drawerItems = new ArrayList<DrawerItem>();
		// Both titles start as the activity title; setTitle later changes only actionTitle.
		actionTitle = drawerTitle = getTitle();
		
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ListView) findViewById(R.id.left_drawer);
		
		drawerLayout.setDrawerShadow(R.drawable.drawershadow, GravityCompat.START);
		drawerList.setOnItemClickListener(new DrawerItemClickListener(this));
		

		
		// The service list request starts before the action bar and toggle are set up, and
		// savedInstanceState is passed on to its handler.
		jsonRequest = new JsonRequest(this);
		jsonRequest.setHandler(new ServiceListHandler(this , savedInstanceState));
		jsonRequest.makeJsonArryReq(this, "http://api.newsportal.example/api/service/servicelist");

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

		drawerToggle = new NavDrawerToggle(
				this,
				this,
				drawerLayout,
				R.drawable.ic_drawer, 
				R.string.drawer_open,
				R.string.drawer_close);

		// The toggle only reacts to open and close events once it is registered as the drawer
		// listener.
		drawerLayout.setDrawerListener(drawerToggle);
	}
	
	@Override
	public void setTitle(CharSequence title) {
		// Stored so getActionTitle returns the title last shown on the action bar.
		actionTitle = title;
		getSupportActionBar().setTitle(actionTitle);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs after onCreate so the drawer indicator matches the drawer's open or closed state.
		drawerToggle.syncState();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// A home tap that the toggle consumes opens or closes the drawer and stops here.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onDestroy() {
		// The database is closed before super.onDestroy; dbHelper is null only if onCreate never
		// reached its creation.
		if(dbHelper!=null){
			dbHelper.close();
		}
	 	super.onDestroy();
	 }

	/**
	 * Example with 10 drawer items: position 9 opens aboutus, 8 shows a category list with ID
	 * "93", 7 shows recent news, and 0 to 6 use categories[position]; the about branch leaves the
	 * check mark, title and drawer unchanged.
	 */
	public void SelectItem(int position){
		Fragment fragment = null;
		Bundle args = new Bundle();
		
		if (position == drawerItems.size() - 1) {
			Intent aboutAction = new Intent(MainActivity.this , aboutus.class);
			startActivity(aboutAction);
		}

		else {
			if (position == drawerItems.size() - 2 ) {
				fragment = new NewsList_Category();
				
				// NewsList_Category branches on this ID and loads a different endpoint for it.
				args.putString("Category_ID", "93");
			}
			
			else if(position == drawerItems.size() - 3 ){
				Log.d("Selection" , "Go To Recent");
				fragment = new RecentNews_Fragment();
				args.putInt("null", 0);
			}
			
			else {
				fragment = new NewsList_Category();
								
				// The numeric ID becomes a string through concatenation, matching the string
				// argument the fragment parses.
				args.putString("Category_ID", categories[position].getId() + "");
			}
			
			fragment.setArguments(args);

			FragmentManager fragmentManager = getSupportFragmentManager();

			// commitAllowingStateLoss does not throw if the activity's state has already been
			// saved.
			fragmentManager.beginTransaction().replace(R.id.content_fragment, fragment)
					.commitAllowingStateLoss();

			drawerList.setItemChecked(position, true);
			setTitle(drawerItems.get(position).getItemName());
			drawerLayout.closeDrawer(drawerList);
		}
	}
	
	/**
	 * valueOf is case-sensitive and needs an exact enum constant name: "sport" gives the sport
	 * picture, while "Sport", an unknown name or a null title throws, the exception is swallowed,
	 * and the weblog picture is returned; comic reuses the world picture.
	 */
	public int FindThePic(String title){
		int drawable = 0;
		Log.d("Tesssssssssssssssssst","Hiiiiiiiiiiiiiiiiii");
		NewsSection category = null;
		try{
			category = NewsSection.valueOf(title);

		}
		catch (Exception e)
		{
		}
		// unknown section names get the default picture
		if (category == null) {
			return R.drawable.weblog;
		}
		switch (category){
		case Economy:drawable = R.drawable.economy;break;
		case Politics:drawable = R.drawable.politics;break;
		case science:drawable = R.drawable.science;break;
		case society:drawable = R.drawable.society;break;
		case sport:drawable = R.drawable.sport;break;
		case World:drawable = R.drawable.world;break;
		case ict:drawable = R.drawable.ict;break;
		case culture:drawable = R.drawable.culture;break;
		case weblog:drawable = R.drawable.weblog;break;
		case comic:drawable = R.drawable.world;break;
		default:drawable = R.drawable.weblog;break;
		
		}
	    
		return drawable; 
		
	}

	
	public static void showConnectionError(MainActivity currentInstance) {
		// Static entry point that shows the connection error dialog on the given instance.
		currentInstance.buildConnectionErrorDialog();
	}
	
	private void buildConnectionErrorDialog() {
		// The positive button's ConnectionErrorListener receives this activity.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
		 
		alertDialogBuilder.setTitle("خطا");
		alertDialogBuilder.setMessage("اتصال به اینترنت برقرار نیست.")
			.setPositiveButton("تایید", new ConnectionErrorListener(MainActivity.this));
 
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	
	private void showExitDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
		 
		alertDialogBuilder.setTitle("خروج");
		alertDialogBuilder.setMessage("آیا مطمئن هستید؟")
			.setPositiveButton("تایید", new ExitConfirmListener(MainActivity.this))
			.setNegativeButton("لغو", new ExitCancelListener(MainActivity.this));
 
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	
	@Override
	public void onBackPressed() {
		// The back key only opens the exit dialog; what happens next depends on its confirm and
		// cancel listeners.
		showExitDialog();
	}
	
	// Google Analytics
	
	@Override
	public void onStart() {
		// Analytics tracking starts after super.onStart and is matched by activityStop in onStop.
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
