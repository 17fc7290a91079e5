package com.fendevex.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user's settings: the "share_user" preferences while "lgoinerror" is true, else null.
 */
public final class UserSettings {

	public static SharedPreferences getSettingsFile(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("share_user", Context.MODE_PRIVATE);
		return prefs.getBoolean("lgoinerror", false) ? prefs : null;
	}
}
