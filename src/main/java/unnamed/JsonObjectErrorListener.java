/*
 * A failed object request hides the progress indicator and reports DetailObjectCallback(false,
 * null). NewsDetailHandler returns before touching the null detail.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tortevex.khabaronline.JsonRequest;

public class JsonObjectErrorListener implements Response.ErrorListener {

	private final JsonRequest jsonRequest;

	public JsonObjectErrorListener(JsonRequest jsonRequest, String url) {
		this.jsonRequest = jsonRequest;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		JsonRequest.hideProgressFor(jsonRequest);
		JsonRequest.getHandler(jsonRequest).DetailObjectCallback(false, null);
	}
}
