/*
 * Applies a successful password change to the settings screen by clearing both password fields and
 * toasting the reply text; trigger hides progress.
 */
package com.fendevex.ldgai.activity;

import android.widget.Toast;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

/**
 * 当试图修改密码后的结果监听器
 * 
 * 
 */
final class PasswordChangeListener implements OnConnentionListener {

	final ActivityIndividualSetting owner;

	PasswordChangeListener(final ActivityIndividualSetting owner) {
		this.owner = owner;
	}

	@Override
	public void onError() {
	}

	@Override
	public void onFail() {
	}

	@Override
	public void onSuccess(final Object data) {
		// Both fields are cleared so the next change starts from empty input.
		owner.oldPasswordEdit.setText("");
		owner.newPasswordEdit.setText("");
		// The callback data is cast to String and appended to the toast text.
		Toast.makeText(owner.getApplicationContext(), "密码修改：" + (String) data, 100).show();
	}

	@Override
	public void onTrigger() {
		owner.hideProgress();
	}
}
