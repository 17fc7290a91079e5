package com.fendevex.ldgai;

import android.view.View;
import android.widget.RadioButton;

/** 附近: the list of type 2 under the button's own text. */
final class NearbySalesClickListener implements View.OnClickListener {
	final SalesActivity activity;

	NearbySalesClickListener(SalesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		HotSalesClickListener.selectType(activity, "2", ((RadioButton) view).getText());
	}
}
