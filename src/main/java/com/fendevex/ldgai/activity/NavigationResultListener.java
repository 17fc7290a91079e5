/*
 * Handles the automatic login reply for the main navigation screen: a reply marked logged in
 * selects and shows the "my" tab, and error, fail or a not-logged-in reply starts the login
 * screen.
 */
package com.fendevex.ldgai.activity;

import cn.fenrilio.android.connect.listener.OnConnentionListener;
import com.fendevex.ldgai.model.HomeTab;
import com.fendevex.ldgai.model.User;

/**
 * 当试图自动登录后的结果监听器
 * 
 * 
 */
final class NavigationResultListener implements OnConnentionListener {

	final ActivityNavigation owner;

	NavigationResultListener(final ActivityNavigation owner) {
		this.owner = owner;
	}

	@Override
	public void onError() {
		owner.startLogin();
	}

	@Override
	public void onFail() {
		owner.startLogin();
	}

	@Override
	public void onSuccess(final Object data) {
		// The user is stored on the app before the check, so even a rejected reply replaces the
		// app's current user.
		owner.app.setUser((User) data);
		if (owner.app.getUser().login.equals("true")) {
			// Index 4 matches HomeTab.MY in NavigationTabReceiver's mapping, so the tab bar
			// highlight and the shown tab stay in step.
			owner.tabBar.selectTab(4);
			owner.showTab(HomeTab.MY);
		} else {
			// 转到登录界面
			owner.startLogin();
		}
	}

	@Override
	public void onTrigger() {
	}
}
