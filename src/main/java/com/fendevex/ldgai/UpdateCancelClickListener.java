/*
 * Dismisses whichever dialog called it, whatever the button; nothing on the More screen changes.
 */
package com.fendevex.ldgai;

import android.content.DialogInterface;

// 取消: closes the update dialog
final class UpdateCancelClickListener implements DialogInterface.OnClickListener {
	final MoreActivity activity;

	UpdateCancelClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
