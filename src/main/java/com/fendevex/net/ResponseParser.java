package com.fendevex.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a reply and splits a "key=value" list into a JSON object.
 */
final class ResponseParser {

	static String readStream(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toString("utf-8");
	}

	/** Each part between separators is a key, "=", and the value: everything after the first "=". */
	static JSONObject parse(String text, String separator) throws JSONException {
		JSONObject object = new JSONObject();
		for (String part : text.split(separator)) {
			int eq = part.indexOf('=');
			if (eq > 0) {
				object.put(part.substring(0, eq), part.substring(eq + 1));
			}
		}
		return object;
	}
}
