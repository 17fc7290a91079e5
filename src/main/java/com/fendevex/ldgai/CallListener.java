/*
 * Hands the screen's phoneNumber to BussinessMain.dial on each click.
 */
package com.fendevex.ldgai;

import android.view.View;

//拨打联系电话
final class CallListener implements View.OnClickListener {
	final BussinessMain main;

	CallListener(BussinessMain main) {
		this.main = main;
	}

	public final void onClick(View v) {
		BussinessMain.dial(main, main.phoneNumber);
	}
}
