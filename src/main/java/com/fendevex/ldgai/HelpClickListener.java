/*
 * Shows a dialog titled login_help_title with the login_help text. Its 确定 button has a null
 * listener, so tapping it only closes the dialog.
 */
package com.fendevex.ldgai;

import android.app.AlertDialog;
import android.view.View;

//帮助: 说明如何登录和注册
final class HelpClickListener implements View.OnClickListener {
	final LoginActivity activity;

	HelpClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		new AlertDialog.Builder(activity).setTitle(R.string.login_help_title).setMessage(R.string.login_help)
				.setPositiveButton("确定", null).show();
	}
}
