/*
 * Finishes the DiscountADActivity it holds when the back view is clicked.
 */
package com.fendevex.ldgai;

import android.view.View;

final class DiscountBackListener implements View.OnClickListener {
	final DiscountADActivity activity;

	DiscountBackListener(DiscountADActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
