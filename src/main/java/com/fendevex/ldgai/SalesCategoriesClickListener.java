/*
 * Opens SalesMoreActivity on top of the sales screen when its button is clicked.
 */
package com.fendevex.ldgai;

import android.content.Intent;
import android.view.View;

/** 全部: opens the sales categories. */
final class SalesCategoriesClickListener implements View.OnClickListener {
	final SalesActivity activity;

	SalesCategoriesClickListener(SalesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// No flags are set, so the sales screen stays on the back stack beneath the categories.
		activity.startActivity(new Intent(activity, SalesMoreActivity.class));
	}
}
