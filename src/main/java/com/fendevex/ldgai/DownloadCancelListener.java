package com.fendevex.ldgai;

import android.content.DialogInterface;

/**
 * "取消" in the download dialog: nothing to do.
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
	final DiscountADMain main;

	DownloadCancelListener(DiscountADMain main) {
		this.main = main;
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
