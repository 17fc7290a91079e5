package com.fendevex.ldgai;

import android.view.View;
import android.widget.RadioButton;

/** 附近: the list of type 2 under the button's own text. */
final class RadioClickListener2 implements View.OnClickListener {
	final SalesActivity activity;

	RadioClickListener2(SalesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		RadioClickListener1.selectType(activity, "2", ((RadioButton) view).getText());
	}
}
