/*
 * Lists all comments of a news item in a swipe-menu list. onCreate reads News_ID, registers a
 * CommentListCallback as the JsonRequest handler and requests the comment JSON. Outside code calls
 * back through the static setupListFor, showConnectionErrorFor and getInstalledApps methods.
 * setupList binds the public comments array, switches to an empty-state layout when there are no
 * comments, and attaches the menu creator and listeners, each built with this activity.
 * installedApps is filled only inside setupList, so getInstalledApps returns null until that has
 * run.
 */
package com.tortevex.khabaronline;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.analytics.tracking.android.EasyTracker;
import com.tortevex.khabaronline.adapters.ListAdapter_Comments;
import com.tortevex.khabaronline.model.Comment;

import java.util.List;

import unnamed.CommentMenuCreator;
import unnamed.CommentMenuItemClickListener;
import unnamed.CommentSwipeListener;
import unnamed.CommentLongClickListener;
import unnamed.CommentListCallback;
import unnamed.CommentDialogOkListener;

public class CommentListActivity extends ActionBarActivity {

    public  Comment [] comments;

    public int newsId ;

    private SwipeMenuListView listView;
    private ListAdapter_Comments adapter;
    /**
     * Installed-application list loaded by setupList and exposed only through getInstalledApps.
     */
    private List<ApplicationInfo> installedApps;


    /**
     * Returns a raw List, so callers must cast elements to ApplicationInfo themselves.
     */
    public static List getInstalledApps(CommentListActivity activity){
        return activity.installedApps;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

         // Get News_ID from Intent
        newsId = getIntent().getExtras().getInt("News_ID");

        //Request of Data
        requestComments();


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      }

    public static void setupListFor(CommentListActivity activity) {
        activity.setupList();
    }

    private void setupList(){
        // Flag 0 asks the package manager for the basic ApplicationInfo of each installed app,
        // with no extra metadata.
        installedApps = getPackageManager().getInstalledApplications(0);

        listView = (SwipeMenuListView) findViewById(R.id.listView);
        adapter=new ListAdapter_Comments(this, comments);
        listView.setAdapter(adapter);
        // With an empty array, the whole content view is replaced by the no-comment layout. The
        // listeners below are still attached to the list view found earlier.
        if (comments.length==0){
            Log.d("test comment","okey");
            super.setContentView(R.layout.activity_comment_no_list);
        }


        // Creation of Item Menu for Comment
        CommentMenuCreator creator = new CommentMenuCreator(this);

        // The swipe list asks this creator for each row's menu. The creator and the listeners
        // below all receive the activity, so they can reach its comments, newsId and helpers.
        listView.setMenuCreator(creator);

        //Click Action on Item Menu for Comment
        listView.setOnMenuItemClickListener(new CommentMenuItemClickListener(this));

        // Set swipe action for item Menu Comment
        listView.setOnSwipeListener(new CommentSwipeListener(this));

        // Long-press handling is separate from the swipe menu and gets the activity as well.
        listView.setOnItemLongClickListener(new CommentLongClickListener(this));



    }

    /**
     * Converts density-independent pixels to pixels using the screen density, and the int cast
     * truncates the result. At density 1.5, 45 dp gives 67.5, which becomes 67.
     */
    public int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    //Reqest of Data from Internet
    private void requestComments() {

        JsonRequest jsonRequest = new JsonRequest(CommentListActivity.this) ;

        jsonRequest.setHandler(new CommentListCallback(this));

        // Same endpoint as the reply screen. The id is appended, so news 12 gives
        // .../comments/get/12.
        String url = "http://api.newsportal.example/api/comments/get/" + newsId;

        jsonRequest.makeJsonArryReq(CommentListActivity.this , url);

    }

    public static void showConnectionErrorFor(CommentListActivity activity) {
        activity.showConnectionError();
    }

    private void showConnectionError(){
        AlertDialog alertDialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(CommentListActivity.this);
        // The OK button's listener is bound to this activity.
        builder.setTitle("خطا").setMessage("اتصال به اینترنت برقرار نیست.").setPositiveButton("تایید",new CommentDialogOkListener(CommentListActivity.this));
        alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Inflate menu_comment_list  for ActionBar
        {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu_comment_list, menu);
            return true ;
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        //Set Action for Buttons in ActionBar
        {
            switch (item.getItemId()){
                case R.id.Send_comment_img:
                    Intent i = new Intent(CommentListActivity.this , SendCommentActivity.class);
                    // Only News_ID is forwarded, so SendCommentActivity gets no Comment_ID from
                    // this screen.
                    i.putExtra("News_ID", newsId);
                    startActivity(i);
                    break;
                case android.R.id.home:
                    this.finish();
                    break;
            }
            // Returns true for every item, handled or not.
            return true ;
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }

}
