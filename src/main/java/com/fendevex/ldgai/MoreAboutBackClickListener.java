/*
 * Calls finish on the MoreAboutActivity given at construction whenever its back view is clicked.
 */
package com.fendevex.ldgai;

import android.view.View;

// 返回: closes the about page
final class MoreAboutBackClickListener implements View.OnClickListener {
	final MoreAboutActivity activity;

	MoreAboutBackClickListener(MoreAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
