/*
 * Shows the replies under one comment of a news item. onCreate reads the news and comment ids from
 * the intent, registers a CommentAnswerCallback as the JsonRequest handler and fetches every
 * comment of that news item. Outside code then uses the static bindAdapterFor and
 * showConnectionErrorFor entry points to fill the list or report a failed connection. bindAdapter
 * reads the public comments array, and nothing in this class assigns it, so it must be set before
 * bindAdapterFor is called.
 */
package com.tortevex.khabaronline;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ListView;

import com.google.analytics.tracking.android.EasyTracker;
import com.tortevex.khabaronline.adapters.ListAdapter_Comments;
import com.tortevex.khabaronline.model.Comment;

import unnamed.CommentAnswerCallback;
import unnamed.AnswerDialogOkListener;

public class CommentAnswerListActivity extends ActionBarActivity {

    /**
     * Top-level comments of the news item, assigned from outside. bindAdapter reads its length, so
     * it must be non-null by then.
     */
    public  Comment [] comments;

    ListView listView;

    /**
     * Both ids come from intent extras in onCreate. Bundle.getInt gives 0 for a missing key.
     */
    int newsId , commentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        // Get News_ID from Intent
        newsId = getIntent().getExtras().getInt("News_ID");
        commentId = getIntent().getExtras().getInt("Comment_ID");
        //test print of comment id
        Log.d("check for correct comment id", ""+commentId);

        //Request of Data
        requestComments();


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      }

    public static void bindAdapterFor(CommentAnswerListActivity activity) {
        activity.bindAdapter();
    }

    /**
     * Does a linear search for the comment whose id equals commentId and binds only that comment's
     * child comments. The first match wins. If nothing matches, listAdapter stays null and the
     * list shows no rows.
     */
    private void bindAdapter(){
        listView = (ListView)findViewById(R.id.listView);
        ListAdapter_Comments listAdapter=null;
        for( int index=0 ; index< comments.length ; index++ )
        {
            if( comments[index].getId() == commentId ){
                listAdapter = new ListAdapter_Comments(CommentAnswerListActivity.this, comments[index].getChildComments());
                break;
            }
        }
        listView.setAdapter(listAdapter);

    }



    //Reqest of Data from Internet
    private void requestComments() {

        JsonRequest jsonRequest = new JsonRequest(CommentAnswerListActivity.this) ;

        jsonRequest.setHandler(new CommentAnswerCallback(this));

        // The request fetches all comments of the news item, not only the replies. bindAdapter
        // picks the reply subset later by commentId.
        String url = "http://api.newsportal.example/api/comments/get/" + newsId;

        // The handler must already be set on the line above, because the response is delivered to
        // whatever handler the request holds.
        jsonRequest.makeJsonArryReq(CommentAnswerListActivity.this , url);

    }

    public static void showConnectionErrorFor(CommentAnswerListActivity activity) {
        activity.showConnectionError();
    }

    private void showConnectionError(){
        AlertDialog alertDialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(CommentAnswerListActivity.this);
        builder.setTitle("خطا").setMessage("اتصال به اینترنت برقرار نیست.").setPositiveButton("تایید", new AnswerDialogOkListener(CommentAnswerListActivity.this));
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
                // Passes both ids to SendCommentActivity. CommentListActivity passes only News_ID.
                case R.id.Send_comment_img:
                    Intent i = new Intent(CommentAnswerListActivity.this , SendCommentActivity.class);
                    i.putExtra("News_ID", newsId);
                    i.putExtra("Comment_ID", commentId);
                    startActivity(i);
                    break;
                case android.R.id.home:
                    this.finish();
                    break;
            }
            // Returns true for every item, including ids that neither case matches.
            return true ;
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Analytics start here is paired with activityStop in onStop, so each visible period is
        // tracked once.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }

}
