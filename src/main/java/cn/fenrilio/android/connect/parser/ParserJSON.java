/*
 * Base for JSON parsers: subclasses override parser to read one object and return true on success,
 * and keep their listener here.
 */
package cn.fenrilio.android.connect.parser;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ParserJSON implements Parser {
	private OnConnentionListener onConnentionListener;

	public boolean parser(JSONObject jsonObject) {
		return false;
	}

	/**
	 * Calls parser on each element and returns only the last result; an empty array returns false,
	 * and an element that is not an object passes null.
	 */
	public boolean ergodicJSONArray(JSONArray jsonArray) {
		boolean legal = false;
		for (int i = 0; i < jsonArray.length(); i++) {
			legal = parser(jsonArray.optJSONObject(i));
		}
		return legal;
	}

	@Override
	public OnConnentionListener getOnConnentionListener() {
		return onConnentionListener;
	}

	@Override
	public Parser setOnConnentionListener(OnConnentionListener onConnentionListener) {
		this.onConnentionListener = onConnentionListener;
		return this;
	}
}
