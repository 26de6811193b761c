package unnamed;

import com.tortevex.khabaronline.adapters.ListAdapter_RecentNews;

/**
 * A recent-news row has the views of a news row.
 */
public class RecentNewsViewHolder extends NewsViewHolder {

	public RecentNewsViewHolder(ListAdapter_RecentNews adapter, Object access) {
		super(null, access);
	}
}
