package com.fendevex.ldgai;

import android.content.DialogInterface;

/**
 * "确定" in the download dialog: shows "下载中..." and downloads the coupon off the main thread.
 */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	final DiscountADMain main;

	DownloadConfirmListener(DiscountADMain main) {
		this.main = main;
	}

	public final void onClick(DialogInterface dialog, int which) {
		DiscountADMain.showProgress(main);
		new Thread(main.downloadRunnable).start();
	}
}
