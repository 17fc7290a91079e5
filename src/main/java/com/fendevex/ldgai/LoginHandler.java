package com.fendevex.ldgai;

import android.os.Handler;
import android.os.Message;

// On the UI thread: a login saves the user in "share_user" and answers 1; otherwise the form stays.
final class LoginHandler extends Handler {
	final LoginActivity activity;

	LoginHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.loadingDialog.dismiss();
		if (msg.what == 1) {
			activity.prefsEditor.putBoolean("lgoinerror", true);
			activity.prefsEditor.putInt("userid", Integer.parseInt(activity.userId));
			activity.prefsEditor.putString("username", activity.phone);
			activity.prefsEditor.putString("order_tel_number", activity.phone);
			activity.prefsEditor.commit();
			activity.setResult(1);
			activity.finish();
		} else if (msg.what == 0) {
			activity.showToast("手机号或密码错误!");
		} else {
			activity.showToast("登录失败,请检查网络!");
		}
	}
}
