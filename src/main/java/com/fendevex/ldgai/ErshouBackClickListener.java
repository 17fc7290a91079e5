/*
 * Calls finish on ErshouActivity when its back view is clicked.
 */
package com.fendevex.ldgai;

import android.view.View;

//返回
final class ErshouBackClickListener implements View.OnClickListener {
	final ErshouActivity activity;

	ErshouBackClickListener(ErshouActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
