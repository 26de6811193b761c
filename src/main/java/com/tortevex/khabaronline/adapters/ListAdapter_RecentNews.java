/*
 * Draws the recent-news list. Row 0 is a header slider built from firstPageNews, and rows 1 to n
 * show the lastNews entries shifted by one. Each slide stores its news id in a bundle, and tapping
 * a slide opens NewsDetail_Activity with that id. The constructor reads the length of both arrays,
 * so both must be non-null when the adapter is built.
 */
package com.tortevex.khabaronline.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderLayout.PresetIndicators;
import com.daimajia.slider.library.SliderLayout.Transformer;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.BaseSliderView.OnSliderClickListener;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.tortevex.khabaronline.NewsDetail_Activity;
import com.tortevex.khabaronline.R;
import com.tortevex.khabaronline.model.News;

import java.util.HashMap;

import unnamed.RecentNewsViewHolder;

public class ListAdapter_RecentNews extends BaseAdapter implements
		OnSliderClickListener {

	Context context;
	News[] lastNews;
	News[] firstPageNews;
	FragmentActivity activity;

	public ListAdapter_RecentNews() {
	}

	public ListAdapter_RecentNews(Context context,
			FragmentActivity fragmentActivity, News[] lastNews,
			News[] firstPageNews) {
		this.context = context;
		this.lastNews = lastNews;
		this.firstPageNews = firstPageNews;
		this.activity = fragmentActivity;

		Log.d("news count", "num " + lastNews.length + " "
				+ firstPageNews.length);
	}

	@Override
	public int getCount() {
		// One extra row holds the slider header. For example, 10 latest items give 11 rows, while
		// a null lastNews gives 0 rows and no header.
		return (lastNews == null) ? 0 : lastNews.length + 1;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// position 0 is the slider header and has no news item
		return (lastNews == null || position == 0) ? 0 : lastNews[position - 1].getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The header is always inflated fresh, ignoring convertView, and returned early, so the
		// code below only sees positions 1 and above.
		if (position == 0) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.listitem_news_topslider,
					null, false);

			SliderLayout imageViewSlider = (SliderLayout) convertView
					.findViewById(R.id.imageviewFirstPageSlider);

			// Both maps are keyed by title. One maps the title to the large picture URL and the
			// other to the news id as text.
			HashMap<String, String> image = new HashMap<String, String>();
			HashMap<String, String> indexOfNews = new HashMap<String, String>();

			// Items with an empty large-picture URL get no slide. When two items share a title,
			// the later one overwrites the earlier, giving one slide per distinct title.
			for (int count = 0; count < firstPageNews.length; count++) {
				if (!firstPageNews[count].getPictureLargeUrl().equals("")) {
					image.put(firstPageNews[count].getTitle(),
							firstPageNews[count].getPictureLargeUrl());
					indexOfNews.put(firstPageNews[count].getTitle(), ""
							+ firstPageNews[count].getId());
				}
			}
			// HashMap key order is not insertion order, so slides can appear in a different order
			// from firstPageNews.
			for (String name : image.keySet()) {
				TextSliderView textSliderView = new TextSliderView(context);
				textSliderView.description(name + "\n").image(image.get(name))
						.setScaleType(BaseSliderView.ScaleType.Fit)
						.setOnSliderClickListener(this);

				textSliderView.bundle(new Bundle());
				// The id was kept as text in the map, so it is parsed back to an int before going
				// into the slide's bundle for onSliderClick.
				textSliderView.getBundle().putInt("News_id",
						Integer.parseInt(indexOfNews.get(name)));

				imageViewSlider.addSlider(textSliderView);
			}
			imageViewSlider.setPresetTransformer(Transformer.Default);
			imageViewSlider.setPresetIndicator(PresetIndicators.Center_Bottom);
			imageViewSlider.setCustomAnimation(new DescriptionAnimation());
			// Sets how long each slide stays before the slider moves on automatically: 4000
			// milliseconds.
			imageViewSlider.setDuration(4000);

			return convertView;
		}

		RecentNewsViewHolder holder = null;

		if (convertView != null && position == 0) {
			holder = (RecentNewsViewHolder) convertView.getTag();
		} else {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A news row inflates listitem_news and looks up its four text views into a
			// RecentNewsViewHolder.
			convertView = inflater.inflate(R.layout.listitem_news, null, false);

			holder = new RecentNewsViewHolder();
			holder.upTitleView = (TextView) convertView
					.findViewById(R.id.textView_news_up_title);
			holder.commentsView = (TextView) convertView
					.findViewById(R.id.textView_news_comments);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.textView_news_date);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.textView_news_title);
		}

		// The list position is shifted by one to index the array. For example, row 1 shows
		// lastNews[0] and row n shows lastNews[n-1].
		holder.upTitleView.setText("" + lastNews[position - 1].getServiceName());
		holder.commentsView.setText("" + lastNews[position - 1].getCommentsCount());
		// The count text is filled in, but GONE hides the view and also removes its space from the
		// row.
		holder.commentsView.setVisibility(View.GONE);
		holder.dateView.setText("" + lastNews[position - 1].getPublishedFormattedDate());
		holder.titleView.setText("" + lastNews[position - 1].getTitle());

		convertView.setTag(holder);

		return convertView;
	}

	@Override
	public void onSliderClick(BaseSliderView slider) {
		Intent intent = new Intent(context,
				NewsDetail_Activity.class);
		// The id is read under the bundle key "News_id" and passed on under the extra key
		// "News_ID". The two keys differ in case.
		intent.putExtra("News_ID", slider.getBundle().getInt("News_id"));
		context.startActivity(intent);
	}

}
