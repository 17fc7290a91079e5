/*
 * Opens the NullPublish screen on click. The class is left non-final so ErshouAccountClickListener
 * can extend it, while the final onClick keeps the behavior fixed.
 */
package com.fendevex.ldgai;

import android.content.Intent;
import android.view.View;

//已登录: 打开用户的发布页
class ErshouUserCenterClickListener implements View.OnClickListener {
	final ErshouActivity activity;

	ErshouUserCenterClickListener(ErshouActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, NullPublish.class));
	}
}
