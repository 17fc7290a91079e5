/*
 * Closes DiscountTopicSecActivity when its back view is clicked, returning to the screen that
 * opened it.
 */
package com.fendevex.ldgai;

import android.view.View;

final class DiscountTopicSecBackClickListener implements View.OnClickListener {
	final DiscountTopicSecActivity activity;

	DiscountTopicSecBackClickListener(DiscountTopicSecActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
