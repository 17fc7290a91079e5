package com.fendevex.ldgai.activity;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

import com.fendevex.ldgai.model.User;
import com.fendevex.ldgai.util.AppUtils;

final class RegisterResultListener implements OnConnentionListener {

	RegisterResultListener(ActivityRegister register) {
		this.register = register;
	}

	@Override
	public final void onError() {
		AppUtils.INSTANCE.showToast(register, 2131034137);
	}

	@Override
	public final void onFail() {
		AppUtils.INSTANCE.showToast(register, 2131034136);
	}

	@Override
	public final void onSuccess(Object obj) {
		// A successful call is not yet a successful registration: only a login value equal to "true"
		// counts, and any other value is shown as-is.
		if (((User) obj).login.equals("true")) {
			register.finish();
			register.getApp().setUser((User) obj);
			// The typed name and password are saved with remember enabled, read from the fields
			// after finish() was called.
			register.getApp().getLoginSettings().setRemember(true).setUserName(register.userNameEdit.getText().toString())
					.setPassword(register.passwordEdit.getText().toString());
			AppUtils.INSTANCE.showToast(register, 2131034199);
		} else {
			// the server returns an error message instead of "true"
			AppUtils.INSTANCE.showToast(register, ((User) obj).login);
		}
	}

	@Override
	public final void onTrigger() {
		register.onRequestFinished();
	}

	final ActivityRegister register;
}
