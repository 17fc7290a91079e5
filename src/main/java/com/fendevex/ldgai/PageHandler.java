package com.fendevex.ldgai;

import android.os.Handler;
import android.os.Message;

/**
 * 0: the adverts came back (arg1 their count): the banner shows them, then the version check
 * starts. 2: a newer version: the dialog offers its download address.
 */
final class PageHandler extends Handler {
	final SalesActivity activity;

	PageHandler(SalesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 2) {
			activity.downloadUrl = (String) activity.updateList.get(1);
			SalesActivity.showUpdateDialog(activity);
			return;
		}
		activity.gallery.setAdapter(activity.bannerAdapter);
		if (msg.arg1 > 0) {
			SalesActivity.updateIndicator(activity, 0);
		}
		new Thread(activity.updateCheckTask).start();
	}
}
