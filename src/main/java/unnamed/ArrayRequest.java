package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.tortevex.khabaronline.JsonRequest;

import org.json.JSONArray;

/**
 * The GET request for a JSON array that JsonRequest.makeJsonArryReq queues.
 */
public class ArrayRequest extends JsonArrayRequest {

	public ArrayRequest(JsonRequest jsonRequest, String url, Response.Listener<JSONArray> listener,
			Response.ErrorListener errorListener) {
		super(url, listener, errorListener);
	}
}
