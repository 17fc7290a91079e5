package com.fendevex.ldgai;

import android.view.View;

/**
 * The download button of a logged-in user: asks before downloading.
 */
final class DownloadDialogListener implements View.OnClickListener {
	final DiscountADActivity activity;

	DownloadDialogListener(DiscountADActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		DiscountADActivity.showDownloadDialog(activity);
	}
}
