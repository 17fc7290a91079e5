package com.fendevex.ldgai;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fendevex.ldgai.adapter.DiscountAdapter;

/**
 * Shows the gallery over the loaded images and hides the progress bar.
 */
final class DetailUpdateHandler extends Handler {
	final DiscountADMain main;

	DetailUpdateHandler(DiscountADMain main) {
		this.main = main;
	}

	@Override
	public final void handleMessage(Message msg) {
		DiscountAdapter adapter = new DiscountAdapter(main);
		adapter.images = main.items;
		main.gallery.setAdapter(adapter);
		main.gallery.setVisibility(View.VISIBLE);
		main.progressBar.setVisibility(View.GONE);
	}
}
