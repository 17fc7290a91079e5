/*
 * Copies the three form fields into the registration screen, then starts the submit step.
 */
package com.fendevex.ldgai;

import android.view.View;

//提交注册: 读取手机号、密码和邮箱后校验并提交
final class RegisterClickListener implements View.OnClickListener {
	final RegisterActivity activity;

	RegisterClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.phone = activity.phoneInput.getText().toString();
		activity.password = activity.passwordInput.getText().toString();
		activity.email = activity.emailInput.getText().toString();
		// RegisterTask reads phone, password and email from these fields, so they must be copied
		// before the submit.
		RegisterActivity.submitRegister(activity);
	}
}
