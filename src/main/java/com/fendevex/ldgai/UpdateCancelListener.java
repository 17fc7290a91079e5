/*
 * Dismisses whichever dialog called it, whatever the button; nothing on the sales screen changes.
 */
package com.fendevex.ldgai;

import android.content.DialogInterface;

/** 取消: closes the update dialog. */
final class UpdateCancelListener implements DialogInterface.OnClickListener {
	final SalesActivity activity;

	UpdateCancelListener(SalesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
