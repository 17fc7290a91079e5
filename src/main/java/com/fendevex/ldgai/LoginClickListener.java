/*
 * Copies the typed phone and password into the activity before attemptLogin, because LoginTask
 * later URL-encodes these same fields.
 */
package com.fendevex.ldgai;

import android.view.View;

//登录按钮: 读取手机号和密码后登录
final class LoginClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.phone = activity.phoneInput.getText().toString();
		activity.password = activity.passwordInput.getText().toString();
		LoginActivity.attemptLogin(activity);
	}
}
