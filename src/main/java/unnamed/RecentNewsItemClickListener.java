/*
 * Maps a tapped row of the recent news list to the detail screen, passing that news item's id as
 * News_ID.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tortevex.khabaronline.NewsDetail_Activity;
import com.tortevex.khabaronline.RecentNews_Fragment;

/**
 * Row n opens the detail of lastNews[n - 1]; row 0, the slider, opens its slides itself.
 */
public class RecentNewsItemClickListener implements AdapterView.OnItemClickListener {

	private final RecentNews_Fragment fragment;

	public RecentNewsItemClickListener(RecentNews_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			return;
		}
		Intent intent = new Intent(fragment.getActivity(), NewsDetail_Activity.class);
		// The offset of one skips the slider row, so row 3 opens lastNews[2].
		intent.putExtra("News_ID", fragment.lastNews[position - 1].getId());
		fragment.startActivity(intent);
	}
}
