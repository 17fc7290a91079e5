package com.fendevex.ldgai;

import android.view.View;
import android.widget.RadioButton;

/** 人气: the list of type 4 under the button's own text. */
final class PopularSalesClickListener implements View.OnClickListener {
	final SalesActivity activity;

	PopularSalesClickListener(SalesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		HotSalesClickListener.selectType(activity, "4", ((RadioButton) view).getText());
	}
}
