package unnamed;

/**
 * The service names (nameUrl) that MainActivity.FindThePic has a picture for.
 */
public enum NewsSection {
	Economy, Politics, science, society, sport, World, ict, culture, weblog, comic
}
