package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tortevex.khabaronline.NewsDetail_Activity;
import com.tortevex.khabaronline.NewsList_Category;

/**
 * Opens the detail of the tapped row; ListAdapter_News gives the news id as the row id.
 */
public class NewsItemClickListener implements AdapterView.OnItemClickListener {

	private final NewsList_Category fragment;

	public NewsItemClickListener(NewsList_Category fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(fragment.getActivity(), NewsDetail_Activity.class);
		intent.putExtra("News_ID", (int) id);
		fragment.startActivity(intent);
	}
}
