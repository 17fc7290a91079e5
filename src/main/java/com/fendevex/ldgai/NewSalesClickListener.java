package com.fendevex.ldgai;

import android.view.View;

/** 最新: the list of type 3 under the title textNew. */
final class NewSalesClickListener implements View.OnClickListener {
	final SalesActivity activity;

	NewSalesClickListener(SalesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		HotSalesClickListener.selectType(activity, "3", activity.textNew);
	}
}
