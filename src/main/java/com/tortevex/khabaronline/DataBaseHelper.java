/*
 * Keeps a local SQLite copy of categories (servicelist), news and comments. The database comes
 * from a bundled asset and not from onCreate, which creates nothing. createDataBase must run
 * first: if no database at the app path named khabaronline can be opened, it creates the file and
 * overwrites it with the asset of the same name. Each select method opens a readable database,
 * maps every row by column position into model objects, and closes it. Each insert and delete
 * method does the same with a writable database. Because every call closes the database, the next
 * call reopens it.
 */
package com.tortevex.khabaronline;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.tortevex.khabaronline.model.Category;
import com.tortevex.khabaronline.model.Comment;
import com.tortevex.khabaronline.model.News;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

//Create Class for DB
public class DataBaseHelper extends SQLiteOpenHelper {

    /**
     * Used to resolve the database path and to open the asset.
     */
    private final Context context;
    /**
     * Set only by openDataBase and released in close(). The query and insert methods use
     * getReadableDatabase or getWritableDatabase instead of this field.
     */
    private SQLiteDatabase database;
    public DataBaseHelper(Context context) {
        // The name must match the asset and the database path used below. Version 1 means onUpgrade
        // runs only after this number is raised.
        super(context, "khabaronline", null, 1);
        this.context = context;
    }

    // Creation of database
    public void createDataBase() throws IOException {
        // Existence here means the file at the database path opens read-only without an
        // SQLiteException.
        boolean dbExist = databaseExists();
        Log.d("database", "" + databaseExists());

        if (dbExist) {
            Log.d("create database","it's created");
            // Do nothing - database exists
        } else {
            Log.d("create database","it's creating");
            // Creates empty database within default system path
            this.getReadableDatabase();
            // The getReadableDatabase call just above creates the database file and its directory,
            // so the FileOutputStream in the copy can open that path. The copy then overwrites the
            // file.
            try {
                // Copy db from assets to package databases folder
                copyDatabaseFromAssets();
            } catch (IOException e) {

                // A failed copy is rethrown as an Error. Callers catching only IOException will
                // not catch it.
                throw new Error("Error copying database");
            }
        }
    }

    private boolean databaseExists() {

        SQLiteDatabase checkDb = null;
        try {
            String myPath = context.getDatabasePath("khabaronline").getPath();
            // NO_LOCALIZED_COLLATORS skips the locale setup on open, so a read-only open does not
            // depend on the locale table being present in the file.
            checkDb = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY|SQLiteDatabase.NO_LOCALIZED_COLLATORS);

        }
        catch (SQLiteException e)
        {
            // database doesn't exist yet.
        }
        if (checkDb != null) {

            checkDb.close();
        }

        // True only when the open succeeded. The handle has already been closed above, so nothing
        // stays open.
        return checkDb != null;
    }

    private void copyDatabaseFromAssets() throws IOException {

        InputStream inputStream = context.getAssets().open("khabaronline");
        String outFileName = context.getDatabasePath("khabaronline").getPath();

        OutputStream outputStream = new FileOutputStream(outFileName);


        // Copies in 1024-byte chunks until read returns -1 at end of stream. A 2500-byte asset
        // takes writes of 1024, 1024 and 452 bytes.
        byte[] buff = new byte[1024];
        int length = 0;
        while ((length = inputStream.read(buff)) > 0) {
            outputStream.write(buff, 0, length);
        }

        // Close streams
        outputStream.flush();
        outputStream.close();
        inputStream.close();

    }

    // Open the database, so we can query it

    public void openDataBase() {


        String path = context.getDatabasePath("khabaronline").getPath();

        // Opens the same file read-only into the field. Writes go through getWritableDatabase, not
        // this handle.
        database = SQLiteDatabase.openDatabase(path, null,SQLiteDatabase.OPEN_READONLY|SQLiteDatabase.NO_LOCALIZED_COLLATORS);

    }

    @Override
    public synchronized void close() {

        // The null check lets close() run even when openDataBase was never called.
        if (database != null) {

            database.close();
        }

        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // onCreate creates nothing, so after a version raise these tables are gone from the opened
        // file until the asset is copied again.
        db.execSQL("DROP TABLE IF EXISTS " + "comments");
        db.execSQL("DROP TABLE IF EXISTS " + "news");
        db.execSQL("DROP TABLE IF EXISTS " + "servicelist");
        db.execSQL("DROP TABLE IF EXISTS " + " ntype " );
        onCreate(db);
    }



    public Category [] selectAllCategories(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + "servicelist"+";", null);

        // The array length equals the row count. An empty table gives a zero-length array, and the
        // loop never reads the cursor. Column 0 is read as an int, and columns 1 and 2 as strings.
        Category category[] = new Category[cursor.getCount()];
        cursor.moveToFirst();
        for (int index=0;index<cursor.getCount();index++) {
            category[index]=new Category(cursor.getInt(0),cursor.getString(1),cursor.getString(2));
            cursor.moveToNext();
        }
        cursor.close();
        // Closing here closes the helper's cached connection. The next call reopens it.
        db.close();

        return category;
    }


    public News [] selectNews(int ntype){
        SQLiteDatabase db = this.getReadableDatabase();
        // ntype is an int, so the concatenated text is always a plain number.
        Cursor cursor = db.rawQuery("SELECT * FROM " + "news"+" WHERE"+ " ntype=" + ntype + ";", null);

        News news[] = new News[cursor.getCount()];
        int i;
        cursor.moveToFirst();
        for (i=0;i<cursor.getCount();i++) {

  // Reads 15 columns by position: ints at 0 and 1, strings at 2 through 14. This matches the 15
  // values insertIntoNews writes, in the same order.
  news[i]=new News(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getString(3),
        cursor.getString(4),cursor.getString(5), cursor.getString(6),cursor.getString(7), cursor.getString(8),
        cursor.getString(9),cursor.getString(10), cursor.getString(11),cursor.getString(12), cursor.getString(13),
        cursor.getString(14));
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return  news;
    }

    public News [] selectNewsById(int newsId){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + "news"+" WHERE"+ " Id=" + newsId + ";", null);
        // The array is sized to the match count, but only index 0 is filled. No match gives an
        // empty array. Two rows with the same Id give a second slot that stays null.
        News news [] = new News[cursor.getCount()];
        cursor.moveToFirst();

        if( cursor.getCount() > 0 )

            news[0] = new News(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4),cursor.getString(5), cursor.getString(6),cursor.getString(7), cursor.getString(8),
                    cursor.getString(9),cursor.getString(10), cursor.getString(11),cursor.getString(12), cursor.getString(13),
                    cursor.getString(14));

        cursor.close();
        db.close();
        return news;

    }

    public News [] selectNewsByCategory(int code){
        SQLiteDatabase db = this.getReadableDatabase();
        // Returns the same rows as selectNews for the same code. The extra spaces do not change
        // the SQL.
        Cursor cursor = db.rawQuery("SELECT * FROM " + "news"+" WHERE "+" "+" ntype "+" "+ " = " + code + " ; ", null);

        News news[] = new News[cursor.getCount()];
        int i;
        cursor.moveToFirst();
        for (i=0;i<cursor.getCount();i++) {

            news[i]=new News(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4),cursor.getString(5), cursor.getString(6),cursor.getString(7), cursor.getString(8),
                    cursor.getString(9),cursor.getString(10), cursor.getString(11),cursor.getString(12), cursor.getString(13),
                    cursor.getString(14));

            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return  news;
    }





    public Comment [] selectNewsComment(int newsId){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + "comments"+" WHERE"+ " newsId=" + newsId + ";", null);

        Comment comment[] = new Comment[cursor.getCount()];
        int i;
        cursor.moveToFirst();
        for (i=0;i<cursor.getCount();i++) {

            // Eleven columns: an int id, five strings, then five ints. This is the order
            // insertIntoComments writes: newsId, parentId, positive, negative, answerId.
            comment[i]=new Comment(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4),cursor.getString(5), cursor.getInt(6),cursor.getInt(7), cursor.getInt(8),
                    cursor.getInt(9),cursor.getInt(10));

            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return  comment;
    }




    /***
     * Insert value to Category
     *
     * @param c=category object
     * */
    public void insertIntoCategories(Category c){
        SQLiteDatabase db = this.getWritableDatabase();
        // Values are bound through placeholders, not spliced into the SQL. String.valueOf stores a
        // null object as the text null, not as SQL NULL.
        db.execSQL("INSERT INTO " + "servicelist" + "(" +
                " "+" id "+" "+ " , " +" "+" name "+" "+ " , " +" "+" nameUrl "+" " +  ")" +
                " VALUES( ? , ? , ? );",
                new Object[]{ c.getId(), String.valueOf(c.getName()), String.valueOf(c.getnameUrl()) });
        db.close();
    }




    /****
     * Insert value to News
     **/
    public void insertIntoNews(News n, int nCategoryCode){
        SQLiteDatabase db = this.getWritableDatabase();
        // Fifteen placeholders in column order. upTitle, title and lead have single quotes
        // removed, so it's becomes its. Calling replace on a null upTitle, title or lead throws
        // NullPointerException.
        db.execSQL("INSERT INTO " + "news" + "(" +
                " "+" id "+" "+ " , " +" "+" ntype "+" "+" , " +" "+" upTitle "+" "+ " , " +" "+" title "+" "+ " , " +" "+" lead "+" "+ " , " +" "+" serviceName "+" "+ " , " +" "+" rootServiceName "+" "+ " , " +" "+" formattedServiceName "+" "+ " , " +" "+" serviceUrlName "+" "+ " , " +" "+" publishedFormattedDate "+" "+ " , " +" "+" publishedUtcDate "+" "+ " , " +" "+" pictureThumbUrl "+" "+ " , " +" "+" pictureLargeUrl "+" "+ " , " +" "+" newsAuthor "+" "+" , " +" "+" commentsCount "+" "+ ")" +
                " VALUES( ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? );",
                new Object[]{ n.getId(), nCategoryCode, n.getUpTitle().replace("'",""), n.getTitle().replace("'",""),
                        n.getLead().replace("'",""), String.valueOf(n.getServiceName()), String.valueOf(n.getRootServiceName()),
                        String.valueOf(n.getFormattedServiceName()), String.valueOf(n.getServiceUrlName()),
                        String.valueOf(n.getPublishedFormattedDate()), String.valueOf(n.getPublishedUtcDate()),
                        String.valueOf(n.getPictureThumbUrl()), String.valueOf(n.getPictureLargeUrl()),
                        String.valueOf(n.getNewsAuthor()), String.valueOf(n.getCommentsCount()) });
        db.close();
    }



    public void insertIntoComments(Comment c){
        SQLiteDatabase db = this.getWritableDatabase();
        // Eleven bound values, the same order that selectNewsComment reads back by position.
        db.execSQL("INSERT INTO " + "comments" + "(" +
                " "+" id "+" "+ " , " +" "+" text "+" "+ " , " +" "+" email "+" "+ " , " +" "+" ipAddress "+" "+ " , " +" "+" authorName "+" "+ " , " +" "+" insertDate "+" "+ " , " +" "+" newsId "+" "+ " , " +" "+" parentId "+" "+ " , " +" "+" positive "+" "+ " , " +" "+" negative "+" "+ " , " +" "+" answerId "+" "+ ")" +
                " VALUES( ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? );",
                new Object[]{ c.getId(), String.valueOf(c.getText()), String.valueOf(c.getEmail()),
                        String.valueOf(c.getIpAddress()), String.valueOf(c.getAuthorName()), String.valueOf(c.getInsertDate()),
                        c.getNewsId(), c.getParentId(), c.getPositive(), c.getNegative(), c.getAnswerId() });

        db.close();
    }



    /****
     * Clean the given table
     **/
    public void DeleteTable(String TableName){
        SQLiteDatabase db = this.getWritableDatabase();
        // The table name is concatenated into the SQL unchecked. JsonParser passes the literal
        // servicelist.
        db.execSQL("DELETE FROM " + TableName + " ;");
        db.close();
    }

    /****
     * Clean news of the given category
     **/
    public void DeleteNewsTable(int nCategoryCode){
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes only the rows of one ntype code, so each feed's or category's rows are replaced
        // without touching the others.
        db.execSQL("DELETE FROM " + "news"+" WHERE "+" "+" ntype "+" "+" = " + nCategoryCode + " ;");

        db.close();
    }

}
