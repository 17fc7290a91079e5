/*
 * On confirm, hands the sales screen's downloadUrl to the system to view.
 */
package com.fendevex.ldgai;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** 升级: opens the new version's download address. */
final class UpdateConfirmListener implements DialogInterface.OnClickListener {
	final SalesActivity activity;

	UpdateConfirmListener(SalesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// ACTION_VIEW leaves the choice of app to the system, e.g. a browser for an http address.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.downloadUrl)));
	}
}
