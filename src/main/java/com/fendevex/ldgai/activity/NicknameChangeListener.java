/*
 * Applies a successful nickname change to the settings screen: the new name becomes the field's
 * hint, the field is emptied and the reply text is toasted.
 */
package com.fendevex.ldgai.activity;

import android.widget.Toast;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

/**
 * 当试图修改昵称后的结果监听器
 * 
 * 
 */
final class NicknameChangeListener implements OnConnentionListener {

	final ActivityIndividualSetting owner;

	NicknameChangeListener(final ActivityIndividualSetting owner) {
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
		// Moving the typed name into the hint keeps it visible as a placeholder while the field is
		// cleared for the next edit.
		owner.nicknameEdit.setHint(owner.nicknameEdit.getText().toString());
		owner.nicknameEdit.setText("");
		// The callback data is cast to String and appended to the toast text.
		Toast.makeText(owner.getApplicationContext(), "昵称修改：" + (String) data, 100).show();
	}

	@Override
	public void onTrigger() {
		owner.hideProgress();
	}
}
