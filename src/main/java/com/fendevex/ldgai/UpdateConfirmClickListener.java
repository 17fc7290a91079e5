/*
 * On confirm, opens entry 1 of versionInfo as an address to view, and labels the version with
 * entry 0.
 */
package com.fendevex.ldgai;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class UpdateConfirmClickListener implements DialogInterface.OnClickListener {

	final MoreActivity owner;

	UpdateConfirmClickListener(final MoreActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// versionInfo must hold at least two entries, or get(1) throws.
		owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) owner.versionInfo.get(1))));
		owner.versionText.setText("当前版本V"+owner.versionInfo.get(0));
	}
}
