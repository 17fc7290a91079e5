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
		final Uri uri = Uri.parse((String) owner.versionInfo.get(1));
		final Intent in = new Intent(Intent.ACTION_VIEW, uri);
		owner.startActivity(in);
		owner.versionText.setText("当前版本V"+(String) owner.versionInfo.get(0));
	}
}
