/*
 * Turns JSON from the news API into model objects with Gson. ParseTheResponse chooses what to do
 * by the request URL. The service list replaces the whole category table, and each news list
 * replaces the news rows stored under one ntype code. ParseTheNewsObject and ParseTheCommentObject
 * return parsed objects without storing anything. Every public entry stores the context first,
 * because the DataBaseHelper built during a parse needs it.
 */
package com.tortevex.khabaronline;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tortevex.khabaronline.model.Category;
import com.tortevex.khabaronline.model.Comment;
import com.tortevex.khabaronline.model.News;
import com.tortevex.khabaronline.model.NewsDetail;

//Set Class for Create Json Parser
public class JsonParser{

    Context context;

    public void ParseTheResponse(Context context,String response,String url){
        this.context = context;
        // Exact matches for the fixed endpoints. The three home feeds are stored under codes 91,
        // 92 and 93, so they stay apart in the ntype column. A URL matching no branch is ignored.
        if( url.equals("http://api.newsportal.example/api/service/servicelist") )
        {
            parseCategories(response);
        }

        else if ( url.equals("http://api.newsportal.example/api/home/firstpage") )
        {
            parseNews(response,91);
        }

        else if ( url.equals("http://api.newsportal.example/api/home/lastnews") )
        {
            parseNews(response,92);
        }
        else if ( url.equals("http://api.newsportal.example/api/home/mostvisited") )
        {
            parseNews(response,93);
        }
        else if ( url.contains("http://api.newsportal.example/api/service/getservicenews/") )
        {
            Log.d("Tag of code:", "" + Integer.parseInt(url.replace("http://api.newsportal.example/api/service/" +
                            "getservicenews/", "")));
            parseNews(response,Integer.parseInt(url.replace("http://api.newsportal.example/api/service/" +
                            "getservicenews/","")));
        }
    }
    public NewsDetail ParseTheNewsObject(Context context,String response){
        this.context = context;
        return parseNewsDetail(response);
    }
    private NewsDetail parseNewsDetail(String response){
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(response, NewsDetail.class);
    }
    public Comment[] ParseTheCommentObject(Context context,String response){
        this.context = context;
        return parseComments(response);
    }

    private Comment[] parseComments(String response){
        Gson gson = new GsonBuilder().create();
        Comment comment[] = gson.fromJson(response, Comment[].class);
        // Gson returns null for empty input, and that null is passed on to the caller.
        if(comment==null) return null;
        return comment;
    }


    private boolean parseCategories(String response){
        Gson gson = new GsonBuilder().create();
        Category category[] = gson.fromJson(response, Category[].class);
        int i = 0;
        if(category != null){
            DataBaseHelper mydb =new DataBaseHelper(context);
            // Clears the table before inserting, so the stored categories are exactly the parsed
            // array. Each insert opens and closes the database.
            mydb.DeleteTable("servicelist");
            for(i=0;i<category.length;i++)
                mydb.insertIntoCategories(category[i]);
            return true;
        }
        // Reached only when the parse gave null, with i still 0, so this returns false. An empty
        // but non-null array returns true above.
        return i!=0;
    }
    private boolean parseNews(String response,int nCategoryCode){
        Gson gson = new GsonBuilder().create();
        News news[] = gson.fromJson(response, News[].class);
        int i = 0;
        if(news != null){
            DataBaseHelper mydb =new DataBaseHelper(context);
            // Only rows under this code are removed before the new ones are written.
            mydb.DeleteNewsTable(nCategoryCode);

            for(i=0;i<news.length;i++){
                mydb.insertIntoNews(news[i], nCategoryCode);
            }
            return true;
        }
        return i!=0;
    }







}
