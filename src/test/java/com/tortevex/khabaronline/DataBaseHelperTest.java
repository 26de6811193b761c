/*
 * Checks DataBaseHelper's tables and JsonParser's storing without a server: the parser gets JSON
 * strings and request URLs directly. Each test starts from a helper that has run createDataBase
 * and openDataBase. Each table is written, read back and emptied. The parser is shown to choose
 * the table and category code from the URL it is given.
 */
package com.tortevex.khabaronline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tortevex.khabaronline.model.Category;
import com.tortevex.khabaronline.model.Comment;
import com.tortevex.khabaronline.model.News;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

	private static final String API = "http://api.newsportal.example/api/";
	private static final String NEWS = "[{\"id\":7,\"upTitle\":\"u\",\"title\":\"t\",\"lead\":\"l\",\"commentsCount\":2}]";

	private DataBaseHelper dbHelper;

	@Before
	public void copyDatabase() throws Exception {
		dbHelper = new DataBaseHelper(RuntimeEnvironment.getApplication());
		dbHelper.createDataBase();
		dbHelper.openDataBase();
	}

	/**
	 * Only the id, and the title built from it, change between items, so the lookups below can
	 * tell items apart.
	 */
	private static News news(int id) {
		return new News(id, 0, "u", "t" + id, "l", "s", "r", "f", "su", "d", "2026", "th", "", "a", "0");
	}

	@Test
	public void storesAndReadsBackEachTable() {
		dbHelper.insertIntoCategories(new Category(3, "ورزشی", "sport"));
		assertEquals("sport", dbHelper.selectAllCategories()[0].getnameUrl());
		// DeleteTable takes the table name; servicelist holds the categories.
		dbHelper.DeleteTable("servicelist");
		assertEquals(0, dbHelper.selectAllCategories().length);

		dbHelper.insertIntoNews(news(1), 91);
		dbHelper.insertIntoNews(news(2), 92);
		// News 1 was stored under code 91 and news 2 under 92, so deleting code 91 removes only
		// news 1, and selectNewsById(1) then gives an empty array, not null.
		dbHelper.DeleteNewsTable(91);
		assertEquals(0, dbHelper.selectNews(91).length);
		assertEquals("t2", dbHelper.selectNewsByCategory(92)[0].getTitle());
		assertEquals("t2", dbHelper.selectNewsById(2)[0].getTitle());
		assertEquals(0, dbHelper.selectNewsById(1).length);

		// selectNewsComment(2) finds this comment and selectNewsComment(1) does not, which ties it
		// to news 2 through the argument 2.
		dbHelper.insertIntoComments(new Comment(5, "متن", "e", "ip", "نگار", "d", 2, 0, 3, 1, 0));
		assertEquals("نگار", dbHelper.selectNewsComment(2)[0].getAuthorName());
		assertEquals(0, dbHelper.selectNewsComment(1).length);
	}

	@Test
	public void parserStoresEachListUnderItsCode() {
		JsonParser parser = new JsonParser();
		parser.ParseTheResponse(RuntimeEnvironment.getApplication(), "[{\"id\":4,\"name\":\"n\",\"nameUrl\":\"comic\"}]", API + "service/servicelist");
		assertEquals(4, dbHelper.selectAllCategories()[0].getId());

		// The same list is stored under code 91 for the first-page URL and under code 5 for the
		// category URL ending in 5. The count 2 is read back as the string "2".
		parser.ParseTheResponse(RuntimeEnvironment.getApplication(), NEWS, API + "home/firstpage");
		parser.ParseTheResponse(RuntimeEnvironment.getApplication(), NEWS, API + "service/getservicenews/5");
		assertEquals("2", dbHelper.selectNews(5)[0].getCommentsCount());
		assertEquals(7, dbHelper.selectNews(91)[0].getId());
		// An empty list for the first page clears code 91 and leaves code 5 alone, so a parse
		// replaces the list for its code rather than adding to it.
		parser.ParseTheResponse(RuntimeEnvironment.getApplication(), "[]", API + "home/firstpage");
		assertEquals(0, dbHelper.selectNews(91).length);
		assertEquals(1, dbHelper.selectNews(5).length);

		Comment[] comments = parser.ParseTheCommentObject(RuntimeEnvironment.getApplication(),
				"[{\"id\":1,\"childComments\":[{\"id\":2}]},{\"id\":3}]");
		assertEquals(2, comments[0].getChildComments()[0].getId());
		// A comment without a childComments key gets null, not an empty array.
		assertNull(comments[1].getChildComments());
	}
}
