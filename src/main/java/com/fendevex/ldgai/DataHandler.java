package com.fendevex.ldgai;

import android.os.Handler;
import android.os.Message;

/** A page of the list came back: show it, close the loading dialog and allow the next page. */
final class DataHandler extends Handler {
	final SalesActivity activity;

	DataHandler(SalesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.salesAdapter.notifyDataSetChanged();
		activity.loadingDialog.dismiss();
		SalesActivity.finishLoading(activity);
		activity.loadFlag = 1;
	}
}
