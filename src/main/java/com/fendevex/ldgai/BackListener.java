/*
 * Finishes the BussinessMain screen it holds on each click.
 */
package com.fendevex.ldgai;

import android.view.View;

//返回
final class BackListener implements View.OnClickListener {
	final BussinessMain main;

	BackListener(BussinessMain main) {
		this.main = main;
	}

	public final void onClick(View v) {
		main.finish();
	}
}
