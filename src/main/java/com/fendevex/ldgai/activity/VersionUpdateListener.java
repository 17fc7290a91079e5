package com.fendevex.ldgai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class VersionUpdateListener implements DialogInterface.OnClickListener {

	final ActivityIndividualCenter owner;

	VersionUpdateListener(final ActivityIndividualCenter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		final Uri uri = Uri.parse(owner.downloadUrl);
		final Intent in = new Intent(Intent.ACTION_VIEW, uri);
		owner.startActivity(in);
		owner.scoreText.setText("当前版本V"+(String) owner.fetchUpdateList().get(0));
	}
}
