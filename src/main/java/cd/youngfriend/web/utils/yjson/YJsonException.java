/*
 * Extends JSONException, so handlers that catch JSONException also catch these failures.
 */
package cd.youngfriend.web.utils.yjson;

import org.json.JSONException;

public class YJsonException extends JSONException {

	public YJsonException(String message) {
		super(message);
	}

	public YJsonException(Throwable cause) {
		super(cause);
	}

}
