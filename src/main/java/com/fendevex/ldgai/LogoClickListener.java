/*
 * Calls finish on BussinessActivity when the logo is clicked.
 */
package com.fendevex.ldgai;

import android.view.View;

//标志: 回到上一级 (分类页)
final class LogoClickListener implements View.OnClickListener {
	final BussinessActivity activity;

	LogoClickListener(BussinessActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
