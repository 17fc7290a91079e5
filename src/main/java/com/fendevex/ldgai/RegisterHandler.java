package com.fendevex.ldgai;

import android.os.Handler;
import android.os.Message;

// On the UI thread: a registered user goes back to log in; otherwise the form stays.
final class RegisterHandler extends Handler {
	final RegisterActivity activity;

	RegisterHandler(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.progressDialog.dismiss();
		if (msg.what == 1) {
			activity.showToast("注册成功!请登录");
			activity.finish();
		} else if (msg.what == 0) {
			activity.showToast("该手机号已注册!");
		} else {
			activity.showToast("注册失败,请检查网络!");
		}
	}
}
