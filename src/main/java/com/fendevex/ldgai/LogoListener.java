/*
 * Calls finish on the BussinessMain detail screen when the logo is clicked.
 */
package com.fendevex.ldgai;

import android.view.View;

//标志: 回到上一级 (信息列表)
final class LogoListener implements View.OnClickListener {
	final BussinessMain main;

	LogoListener(BussinessMain main) {
		this.main = main;
	}

	public final void onClick(View v) {
		main.finish();
	}
}
