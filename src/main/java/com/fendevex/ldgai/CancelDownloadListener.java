package com.fendevex.ldgai;

import android.content.DialogInterface;

/**
 * "取消" in the download dialog: nothing to do.
 */
final class CancelDownloadListener implements DialogInterface.OnClickListener {
	final DiscountADActivity activity;

	CancelDownloadListener(DiscountADActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
