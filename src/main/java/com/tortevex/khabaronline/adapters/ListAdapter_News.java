/*
 * Draws a plain list of News rows, each showing the service name above the title, the comment
 * count, the formatted date and the title. Rows reuse convertView through a NewsViewHolder kept in
 * the view's tag. getItemId returns each row's news id, so a click listener receives the id
 * directly.
 */
package com.tortevex.khabaronline.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortevex.khabaronline.R;
import com.tortevex.khabaronline.model.News;

import unnamed.NewsViewHolder;

public class ListAdapter_News extends BaseAdapter {
	
	Context context;
	News[] news;
	
	public ListAdapter_News() {
	}
	
	public ListAdapter_News(Context context,News[] news) {
		this.context = context;
		this.news = news;
	}
	
	@Override
	public int getCount() {
		// A null array gives zero rows instead of failing.
		return (news==null)? 0:news.length;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The item id is the news id, so an item-click callback gets it as its id argument.
		return (news==null)?0:news[position].getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewsViewHolder holder = null;
		
		if(convertView==null)
		{
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.listitem_news, null,false);
			
			holder =new NewsViewHolder();
			holder.upTitleView=(TextView)convertView.findViewById(R.id.textView_news_up_title);
			holder.commentsView=(TextView)convertView.findViewById(R.id.textView_news_comments);
			holder.dateView=(TextView)convertView.findViewById(R.id.textView_news_date);
			holder.titleView = (TextView) convertView.findViewById(R.id.textView_news_title);
		}
		else
		{
			holder = (NewsViewHolder) convertView.getTag();
		}
		
		
		// A service name that is the literal text "null" is shown as blank.
		if(news[position].getServiceName().equals("null"))
			holder.upTitleView.setText("");
		else
			holder.upTitleView.setText(""+news[position].getServiceName());
		// The count arrives as text and is trimmed, then parsed. For example, " 3 " becomes 3 and
		// is shown, while "0" hides the view. Text that is not a number throws
		// NumberFormatException.
		if(Integer.parseInt(news[position].getCommentsCount().trim())==0)
			holder.commentsView.setVisibility(View.INVISIBLE);
		else{
			// Visibility is set in both branches because a reused row may still be hidden from its
			// earlier position.
			holder.commentsView.setVisibility(View.VISIBLE);
			holder.commentsView.setText(""+news[position].getCommentsCount());}
		holder.dateView.setText(""+news[position].getPublishedFormattedDate());
		holder.titleView.setText(""+news[position].getTitle());
		
		convertView.setTag(holder);
		return convertView;
	}

}
