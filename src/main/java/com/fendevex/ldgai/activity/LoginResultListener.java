/*
 * Handles the login reply for the login screen. A reply whose login field is "true" is stored as
 * the app's user, the typed credentials are saved to the login config as logged in, and the owner
 * redirects; any other reply shows a wrong-credentials toast.
 */
package com.fendevex.ldgai.activity;

import cn.fenrilio.android.connect.listener.OnConnentionListener;
import com.fendevex.ldgai.R;
import com.fendevex.ldgai.model.User;
import com.fendevex.ldgai.util.AppUtils;

/**
 * 当试图登录账号后的结果监听器
 * 
 * 
 */
final class LoginResultListener implements OnConnentionListener {

	final ActivityLogin owner;

	LoginResultListener(final ActivityLogin owner) {
		this.owner = owner;
	}

	@Override
	public void onError() {
		AppUtils.showToast(owner, R.string.info_error);
	}

	@Override
	public void onFail() {
		AppUtils.showToast(owner, R.string.info_null);
	}

	@Override
	public void onSuccess(final Object data) {
		// The server signals success through the string "true" in the user's login field; a reply
		// that parses but carries another value counts as bad username or password.
		if (((User) data).login.equals("true")) {
			owner.getApp().setUser((User) data);
			// Credentials are taken from the edit fields, not from the reply, and saved along with
			// the logged-in flag through the config's chained setters.
			owner.getApp().getLoginConfig().setLoggedIn(true).setUsername(owner.usernameEdit.getText().toString())
					.setPassword(owner.passwordEdit.getText().toString());
			// Redirect runs only after the user and config are set, so the next screen sees the
			// logged-in state.
			owner.redirectIfLoggedIn();
			AppUtils.showToast(owner, "登录成功");
		} else {
			AppUtils.showToast(owner, "登录失败 用户名或密码错误");
		}
	}

	@Override
	public void onTrigger() {
		owner.hideProgress();
	}
}
