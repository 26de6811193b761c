package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.tortevex.khabaronline.JsonParser;
import com.tortevex.khabaronline.JsonRequest;

import org.json.JSONArray;

/**
 * A comments URL answers through CommentObjectCallback; every other array is stored by
 * JsonParser first, then ArrayCallback tells the screen to read it back.
 */
public class JsonArrayResponseListener implements Response.Listener<JSONArray> {

	private final JsonRequest jsonRequest;
	private final String url;
	private final Context context;

	public JsonArrayResponseListener(JsonRequest jsonRequest, String url, Context context) {
		this.jsonRequest = jsonRequest;
		this.url = url;
		this.context = context;
	}

	static boolean isCommentUrl(String url) {
		return url.contains("/api/comments/get/");
	}

	@Override
	public void onResponse(JSONArray response) {
		JsonRequest.hideProgressFor(jsonRequest);
		JsonParser parser = new JsonParser();
		if (isCommentUrl(url)) {
			JsonRequest.getHandler(jsonRequest).CommentObjectCallback(true,
					parser.ParseTheCommentObject(context, response.toString()));
		} else {
			parser.ParseTheResponse(context, response.toString(), url);
			JsonRequest.getHandler(jsonRequest).ArrayCallback(true);
		}
	}
}
