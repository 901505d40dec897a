/*
 * Makes a blocking HTTP request for a LCGetJson and parses the whole reply body as one JSON
 * object. Any IOException becomes an LCException with NET_ERROR, and a body that is not a JSON
 * object becomes DATA_ERROR, so callers see only these two kinds. All callers share one instance,
 * which holds no state.
 */
package com.elvora.maiba.lc.impl;

import com.elvora.maiba.lc.ILCData;
import com.elvora.maiba.lc.exception.LCException;
import com.elvora.maiba.lc.request.LCGetJson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends requests to the server and reads their JSON replies.
 */
public class LC {

	private static LC instance = new LC();

	public static LC getInstance() {
		return instance;
	}

	public ILCData syncData(LCGetJson request) throws LCException {
		String reply;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
			// Only the connect step is limited, to 5 × 1000 = 5000 ms.
			conn.setConnectTimeout(5 * 1000);
			conn.setRequestMethod(request.getMethod());
			// getInputStream throws IOException for an HTTP error status too, so a 404 reply also
			// ends as NET_ERROR.
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = is.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
			}
			is.close();
			// The collected bytes are decoded as UTF-8 in one step, so a multibyte character split
			// across two 1024-byte reads stays whole.
			reply = bos.toString("UTF-8");
		} catch (IOException e) {
			throw new LCException(LCException.NET_ERROR, e);
		}
		try {
			// A JSON array or plain text fails here; ErrorPathsTest sends a PNG and expects
			// DATA_ERROR.
			final JSONObject result = new JSONObject(reply);
			return new ILCData() {
				@Override
				public Object getResult() {
					return result;
				}
			};
		} catch (JSONException e) {
			throw new LCException(LCException.DATA_ERROR, e);
		}
	}

}
