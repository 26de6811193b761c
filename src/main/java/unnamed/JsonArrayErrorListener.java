/*
 * A failed array request hides the progress indicator and then reports the failure. It uses the
 * same URL test as JsonArrayResponseListener: comment URLs get CommentObjectCallback with a null
 * array, and every other URL gets ArrayCallback(false).
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tortevex.khabaronline.JsonRequest;

public class JsonArrayErrorListener implements Response.ErrorListener {

	private final JsonRequest jsonRequest;
	private final String url;

	public JsonArrayErrorListener(JsonRequest jsonRequest, String url) {
		this.jsonRequest = jsonRequest;
		this.url = url;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		JsonRequest.hideProgressFor(jsonRequest);
		if (JsonArrayResponseListener.isCommentUrl(url)) {
			JsonRequest.getHandler(jsonRequest).CommentObjectCallback(false, null);
		} else {
			JsonRequest.getHandler(jsonRequest).ArrayCallback(false);
		}
	}
}
