/*
 * Passes the method, URL, body and both listeners straight to Volley's JsonObjectRequest; the
 * JsonRequest argument is not kept.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.tortevex.khabaronline.JsonRequest;

import org.json.JSONObject;

/**
 * The request for a JSON object that JsonRequest.makeJsonObjReq queues.
 */
public class ObjectRequest extends JsonObjectRequest {

	public ObjectRequest(JsonRequest jsonRequest, int method, String url, JSONObject body,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		super(method, url, body, listener, errorListener);
	}
}
