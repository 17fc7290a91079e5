package com.fendevex.ldgai;

import android.content.Intent;
import android.view.View;

/**
 * The download button without a login: opens LoginActivity for a result (1 logged in, 0 not).
 */
final class LoginListener implements View.OnClickListener {
	final DiscountADActivity activity;

	LoginListener(DiscountADActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.startActivityForResult(new Intent(activity, LoginActivity.class), 1);
	}
}
