package unnamed;

/**
 * A recent-news row has the views of a news row.
 */
public class RecentNewsViewHolder extends NewsViewHolder {
}
