/*
 * Only dismisses the dialog, which leaves the activity's type, request URL and list as they were.
 */
package com.fendevex.ldgai;

import android.content.DialogInterface;

//取消: 关闭对话框
final class DialogCancelListener implements DialogInterface.OnClickListener {
	final BussinessActivity activity;

	DialogCancelListener(BussinessActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
