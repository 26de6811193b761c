/*
 * Wraps Volley to queue GET requests for JSON arrays or objects, showing a blocking progress
 * dialog while they are pending. The request subclasses and listeners receive this instance and
 * reach its tag, handler and hideProgress through the static accessors. Callers set a MyListener
 * with setHandler before making a request. The no-argument constructor leaves progressDialog null,
 * so both request methods need an instance built with a Context.
 */
package com.tortevex.khabaronline;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.tortevex.khabaronline.model.Comment;
import com.tortevex.khabaronline.model.NewsDetail;

import info.androidhive.volleyexamples.app.AppController;

import unnamed.JsonArrayResponseListener;
import unnamed.JsonArrayErrorListener;
import unnamed.ArrayRequest;
import unnamed.JsonObjectResponseListener;
import unnamed.JsonObjectErrorListener;
import unnamed.ObjectRequest;

public class JsonRequest {

    private String tag = JsonRequest.class.getSimpleName();
    /**
     * Queue tags that group queued requests by kind: one for array requests, one for object
     * requests.
     */
    private String arrayRequestTag = "jarray_req";
    private String objectRequestTag = "jobj_req";

    private ProgressDialog progressDialog;

    /**
     * Null until setHandler is called. Listeners read it through getHandler.
     */
    private MyListener handler;
    /**
     * Implementers receive a success flag, plus either the parsed comments, a news detail, or
     * nothing more.
     */
    public interface MyListener {
        public void CommentObjectCallback(boolean isSuccess,Comment comment[]);
        public void DetailObjectCallback(boolean isSuccess, NewsDetail newsDetail);
        public void ArrayCallback(boolean isSuccess);
    }

    public JsonRequest(){}
    public JsonRequest( Context context ) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");
        // Not cancelable, so the back key cannot dismiss the dialog while a request is pending.
        progressDialog.setCancelable(false);
    }



    public void makeJsonArryReq( final Context context, String url ) {

        showProgress();

        // Each listener gets this instance and the URL. The retry policy set next uses a 7000 ms
        // timeout, one retry and a multiplier of 1, so the retry waits 7000 + 7000×1 = 14000 ms.
        JsonArrayRequest req = new ArrayRequest(this ,url,   new JsonArrayResponseListener(this, url,context),
                new JsonArrayErrorListener(this, url));
        Log.d("check11","" + req.getBodyContentType());
        Log.d("check12", "url " + req.getUrl());

        // 7 second timeout with one retry
        req.setRetryPolicy(new DefaultRetryPolicy(
                7000,
                1,
                1));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(req, arrayRequestTag);

    }


    public void makeJsonObjReq(final Context context, String url) {
        showProgress();

        // Same GET flow as the array request, with a null body and the same 7000 ms / one-retry
        // policy.
        JsonObjectRequest jsonObjectRequest = new ObjectRequest(this, Request.Method.GET, url, null, new JsonObjectResponseListener(this,url,context), new JsonObjectErrorListener(this, url));

        // 7 second timeout with one retry
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                7000,
                1,
                1));

        // Adding request to request queue
        Log.d("object url", "url " + jsonObjectRequest.getUrl());
         AppController.getInstance().addToRequestQueue(jsonObjectRequest, objectRequestTag);

    }


    private void showProgress(){
        // The isShowing check keeps a second request from showing the dialog again while it is
        // already up.
        if( !progressDialog.isShowing())
            progressDialog.show();
    }

    public static void hideProgressFor(JsonRequest jsonRequest) {
        jsonRequest.hideProgress();
    }

    /**
     * Dismisses only if showing, so listeners may call it more than once.
     */
    private void hideProgress(){
        if( progressDialog.isShowing() )
            progressDialog.dismiss();
    }



    public void setHandler( MyListener handler) {
        this.handler = handler;
    }

    public static String getTag( JsonRequest jsonRequest ){
        return jsonRequest.tag;
    }

    public static MyListener getHandler( JsonRequest jsonRequest ){
        return jsonRequest.handler;
    }


}
