/*
 * Fragment that lists the news of one category given by its Category_ID argument. onCreateView
 * inflates the layout, reads the ID and starts a JSON array request handled by NewsListHandler; ID
 * 93 uses the most-visited endpoint instead of the per-service one. The static bindListView builds
 * the adapter from the public news field, which must be filled before it is called. Any options
 * item selection repeats the request.
 */
package com.tortevex.khabaronline;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tortevex.khabaronline.adapters.ListAdapter_News;
import com.tortevex.khabaronline.model.News;

import unnamed.ListErrorDismissListener;
import unnamed.NewsItemClickListener;
import unnamed.NewsListHandler;

public class NewsList_Category extends Fragment{
	public News[] news;
	public String categoryId;
	ListView listView;
	View rootView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_category_news, container, false);
		// The arguments must contain Category_ID; loadNews parses it, so a non-numeric value
		// throws NumberFormatException.
		categoryId = this.getArguments().getString("Category_ID");
		loadNews();
		setHasOptionsMenu(true);
		return rootView;
	}
	
	private void loadNews()
	{
		JsonRequest jsonRequest = new JsonRequest(getActivity());
		jsonRequest.setHandler(new NewsListHandler(this));
		// ID 93 loads the most-visited list; any other ID is appended to the service news path.
		if(Integer.parseInt(categoryId) == 93)
			jsonRequest.makeJsonArryReq(getActivity(), "http://api.newsportal.example/api/home/mostvisited");
		else
			jsonRequest.makeJsonArryReq(getActivity(), "http://api.newsportal.example/api/service/getservicenews/" + categoryId);
	}
	
	public static void showConnectionError(NewsList_Category newsList_Category) {
		// Static entry point that shows the connection error dialog for this fragment.
		newsList_Category.buildConnectionErrorDialog();
	}
	
	private void buildConnectionErrorDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
		 
		alertDialogBuilder.setTitle("خطا");
		alertDialogBuilder
			.setMessage("اتصال به اینترنت برقرار نیست.")
			.setPositiveButton("تایید",new ListErrorDismissListener(NewsList_Category.this));
 
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	
	public static void bindListView(NewsList_Category currentInstance) {
		// Static entry point that binds the list once news has been filled.
		currentInstance.setupListView();
	}
	
	private void setupListView() {
		// rootView comes from onCreateView, so this must run after the view exists.
		listView = (ListView) rootView.findViewById(R.id.listView);
		ListAdapter_News adapter = new ListAdapter_News(getActivity() , news);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new NewsItemClickListener(NewsList_Category.this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every options item, whatever its ID, reloads the list before the default handling runs.
		this.loadNews();
		return super.onOptionsItemSelected(item);
	}	
}
