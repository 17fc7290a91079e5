package com.fendevex.ldgai;

import android.os.Handler;

/** The screen's handler for the delayed pull-down and pull-up work. */
final class SalesHandler extends Handler {
	final SalesActivity activity;

	SalesHandler(SalesActivity activity) {
		this.activity = activity;
	}
}
