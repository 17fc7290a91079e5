package com.fendevex.ldgai.activity;

import android.os.Handler;
import android.os.Message;

import com.fendevex.xmlparser.ErrorFlagHolder;

final class DiscountDownHandler extends Handler {
	DiscountDownHandler(DiscountDownActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Only what == 1 is handled; an error flag clears items, resets page to 0 and reloads on a
		// new thread.
		if (msg.what == 1) {
			activity.errorHolder = (ErrorFlagHolder) msg.obj;
			if (activity.errorHolder.error) {
				activity.items.clear();
				activity.page = 0;
				new Thread(activity.loadTask).start();
			}
		}
	}

	final DiscountDownActivity activity;
}
