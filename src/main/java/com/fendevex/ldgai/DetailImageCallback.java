package com.fendevex.ldgai;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * One detail image is in the image loader's cache: its address joins the gallery's list.
 */
final class DetailImageCallback extends SimpleImageLoadingListener {
	final DiscountADMain main;

	DetailImageCallback(DiscountADMain main) {
		this.main = main;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		main.items.add(imageUri);
		main.updateHandler.sendEmptyMessage(1);
	}
}
