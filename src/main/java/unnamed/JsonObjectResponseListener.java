/*
 * A successful object response hides the progress indicator first. JsonParser then turns the
 * response text into a NewsDetail, which goes to the handler as a success. NewsDetailHandler then
 * stores it on the detail activity.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.tortevex.khabaronline.JsonParser;
import com.tortevex.khabaronline.JsonRequest;

import org.json.JSONObject;

public class JsonObjectResponseListener implements Response.Listener<JSONObject> {

	private final JsonRequest jsonRequest;
	private final Context context;

	public JsonObjectResponseListener(JsonRequest jsonRequest, String url, Context context) {
		this.jsonRequest = jsonRequest;
		this.context = context;
	}

	@Override
	public void onResponse(JSONObject response) {
		JsonRequest.hideProgressFor(jsonRequest);
		JsonRequest.getHandler(jsonRequest).DetailObjectCallback(true,
				new JsonParser().ParseTheNewsObject(context, response.toString()));
	}
}
