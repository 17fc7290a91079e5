/*
 * Stores the chosen index in regionIndex, shows entry which of array_region on the region button,
 * then closes the dialog. The submit listener sends the button text, not the index.
 */
package com.fendevex.ldgai;

import android.content.DialogInterface;

//选择所在地区
final class NullPublishRegionChoiceListener implements DialogInterface.OnClickListener {
	final NullPublish publish;

	NullPublishRegionChoiceListener(NullPublish publish) {
		this.publish = publish;
	}

	public final void onClick(DialogInterface dialog, int which) {
		publish.regionIndex = which;
		publish.regionButton.setText(publish.getResources().getStringArray(R.array.array_region)[which]);
		dialog.dismiss();
	}
}
