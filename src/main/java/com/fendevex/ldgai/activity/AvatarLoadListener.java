/*
 * Shows a downloaded avatar once its request succeeds: on success it decodes the image file at the
 * path given at construction into the owner's avatar view, and on trigger it hides the owner's
 * progress indicator.
 */
package com.fendevex.ldgai.activity;

import android.graphics.BitmapFactory;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

/**
 * 当试图加载用户头像的结果监听器
 * 
 * 
 */
final class AvatarLoadListener implements OnConnentionListener {

	final ActivityIndividualSetting owner;
	private final String imagePath;

	AvatarLoadListener(final ActivityIndividualSetting owner, final String imagePath) {
		this.owner = owner;
		this.imagePath = imagePath;
	}

	@Override
	public void onError() {
	}

	@Override
	public void onFail() {
	}

	@Override
	public void onSuccess(final Object data) {
		// The image is read from the local path captured at construction, not from the callback
		// data, so whatever file sits at that path when success arrives is what gets shown.
		owner.avatarImage.setImageBitmap(BitmapFactory.decodeFile(imagePath));
	}

	@Override
	public void onTrigger() {
		owner.hideProgress();
	}
}
