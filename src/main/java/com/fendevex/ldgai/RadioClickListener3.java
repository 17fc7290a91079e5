package com.fendevex.ldgai;

import android.view.View;

/** 最新: the list of type 3 under the title textNew. */
final class RadioClickListener3 implements View.OnClickListener {
	final SalesActivity activity;

	RadioClickListener3(SalesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		RadioClickListener1.selectType(activity, "3", activity.textNew);
	}
}
