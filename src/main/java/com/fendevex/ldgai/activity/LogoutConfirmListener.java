/*
 * Dialog click handler that calls logout on the owning settings activity, whichever button is
 * pressed, since which is ignored.
 */
package com.fendevex.ldgai.activity;

import android.content.DialogInterface;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	
	final ActivityIndividualSetting owner;

	LogoutConfirmListener(final ActivityIndividualSetting owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		owner.logout();
	}
}
