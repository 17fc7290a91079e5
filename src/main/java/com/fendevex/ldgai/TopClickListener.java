/*
 * Opens SearchActivity on top of the sales screen when its button is clicked.
 */
package com.fendevex.ldgai;

import android.content.Intent;
import android.view.View;

/** The top button opens the search. */
final class TopClickListener implements View.OnClickListener {
	final SalesActivity activity;

	TopClickListener(SalesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// No flags are set, so Back returns to the sales screen.
		activity.startActivity(new Intent(activity, SearchActivity.class));
	}
}
