/*
 * Finishes whichever activity it was built with, each time its view is clicked.
 */
package com.fendevex.ldgai;

import android.app.Activity;
import android.view.View;

//返回: 关闭当前页 (RegisterActivity, BussinessActivity)
final class BackClickListener implements View.OnClickListener {
	final Activity activity;

	BackClickListener(Activity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
