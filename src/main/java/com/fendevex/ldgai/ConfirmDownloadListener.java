package com.fendevex.ldgai;

import android.app.ProgressDialog;
import android.content.DialogInterface;

/**
 * "确定" in the download dialog: shows "下载中..." and downloads the coupon off the main thread.
 */
final class ConfirmDownloadListener implements DialogInterface.OnClickListener {
	final DiscountADActivity activity;

	ConfirmDownloadListener(DiscountADActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("下载中...");
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.show();
		new Thread(activity.couponTask).start();
	}
}
