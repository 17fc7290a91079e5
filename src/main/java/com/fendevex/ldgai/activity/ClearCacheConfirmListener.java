/*
 * Dialog button handler that clears the settings screen's cache whenever the dialog button it is
 * attached to is clicked.
 */
package com.fendevex.ldgai.activity;

import android.content.DialogInterface;

final class ClearCacheConfirmListener implements DialogInterface.OnClickListener {

	final ActivityIndividualSetting owner;

	ClearCacheConfirmListener(final ActivityIndividualSetting owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// The button index is ignored, so any button wired to this listener clears the cache.
		owner.clearCache();
	}
}
