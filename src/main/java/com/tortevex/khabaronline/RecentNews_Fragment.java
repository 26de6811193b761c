/*
 * Shows the recent-news screen. Creating the view starts a first-page news request, and any
 * options-menu item starts it again. Each request is a new JsonRequest with a response handler
 * that holds this fragment. Public static wrappers let code outside the class run the private
 * last-news load, the error dialog and the list setup. The list adapter reads both lastNews and
 * firstPageNews, so both arrays must be filled before setUpListView runs.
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

import com.tortevex.khabaronline.adapters.ListAdapter_RecentNews;
import com.tortevex.khabaronline.model.News;

import unnamed.LastNewsResponseHandler;
import unnamed.FirstPageResponseHandler;
import unnamed.ConnectionErrorDialogListener;
import unnamed.RecentNewsItemClickListener;

public class RecentNews_Fragment extends Fragment {

	/**
	 * Both arrays are public so code outside this class can fill them, and both are passed
	 * unchanged into the list adapter.
	 */
	public News[] lastNews;
	public News[] firstPageNews;
	ListView listView;
	View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_recentnews, container,
				false);

		// The request starts before the view is returned. The list is built later by
		// setUpListView, which reads the rootView set above.
		loadFirstPage();
		setHasOptionsMenu(true);

		return rootView;
	}

	/**
	 * Static entry point so code outside this class can start the private last-news request for a
	 * given fragment.
	 */
	public static void reloadLastNews(RecentNews_Fragment news_Fragment) {
		news_Fragment.loadLastNews();
	}

	private void loadLastNews() {
		// Each call creates its own JsonRequest and handler, so a reload does not reuse the
		// earlier request object.
		JsonRequest jsonRequest = new JsonRequest(getActivity());
		jsonRequest.setHandler(new LastNewsResponseHandler(this));
		jsonRequest
				.makeJsonArryReq(getActivity(),
						"http://api.newsportal.example/api/home/lastnews");
	}

	private void loadFirstPage() {
		JsonRequest jsonRequest = new JsonRequest(getActivity());
		jsonRequest.setHandler(new FirstPageResponseHandler(this));
		jsonRequest
				.makeJsonArryReq(getActivity(),
						"http://api.newsportal.example/api/home/firstpage");
	}

	public static void displayConnectionError(RecentNews_Fragment news_Fragment) {
		news_Fragment.showConnectionError();
	}

	private void showConnectionError() {
		AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
				.setTitle("خطا")
				.setMessage("اتصال به اینترنت برقرار نیست.")
				.setPositiveButton("تایید",
						new ConnectionErrorDialogListener(this)).create();
		alertDialog.show();
	}

	public static void initListView(RecentNews_Fragment news_Fragment) {
		news_Fragment.setUpListView();
	}

	private void setUpListView() {
		// rootView is set only in onCreateView, so this lookup needs that method to have run
		// first.
		listView = (ListView) rootView.findViewById(R.id.listViewRecentNews);
		ListAdapter_RecentNews adapter = new ListAdapter_RecentNews(getActivity(),getActivity(), lastNews,firstPageNews);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new RecentNewsItemClickListener(this));
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		// Every menu item reloads the first page, not only a refresh item. The result still comes
		// from the superclass.
		loadFirstPage();
		return super.onOptionsItemSelected(item);
	}

}
