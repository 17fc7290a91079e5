/*
 * Finishes LoginActivity with result 1 when the saved flag lgoinerror is true, which LoginHandler
 * sets after a login, and 0 otherwise.
 */
package com.fendevex.ldgai;

import android.view.View;

//返回: 与返回键相同, 已登录回答1, 否则回答0
final class LoginBackClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginBackClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.setResult(activity.prefs.getBoolean("lgoinerror", false) ? 1 : 0);
		activity.finish();
	}
}
