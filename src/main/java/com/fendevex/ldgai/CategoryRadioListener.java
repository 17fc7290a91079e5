/*
 * Calls showDialog(1) on its activity on each click, so the dialog registered under id 1 appears.
 */
package com.fendevex.ldgai;

import android.view.View;

//分类: 打开分类选择对话框
final class CategoryRadioListener implements View.OnClickListener {
	final BussinessActivity activity;

	CategoryRadioListener(BussinessActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.showDialog(1);
	}
}
