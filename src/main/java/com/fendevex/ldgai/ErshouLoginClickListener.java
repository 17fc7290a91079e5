/*
 * Starts LoginActivity with request code 1. LoginActivity answers through setResult: 1 after a
 * login, 0 when backed out while logged out.
 */
package com.fendevex.ldgai;

import android.content.Intent;
import android.view.View;

//登录: 结果由 onActivityResult 处理
final class ErshouLoginClickListener implements View.OnClickListener {
	final ErshouActivity activity;

	ErshouLoginClickListener(ErshouActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, LoginActivity.class), 1);
	}
}
