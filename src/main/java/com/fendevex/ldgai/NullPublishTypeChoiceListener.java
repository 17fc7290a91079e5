/*
 * Stores the chosen index in typeIndex, shows entry which of array_type on the type button, then
 * closes the dialog. The submitted type is that button text.
 */
package com.fendevex.ldgai;

import android.content.DialogInterface;

//选择发布类型
final class NullPublishTypeChoiceListener implements DialogInterface.OnClickListener {
	final NullPublish publish;

	NullPublishTypeChoiceListener(NullPublish publish) {
		this.publish = publish;
	}

	public final void onClick(DialogInterface dialog, int which) {
		publish.typeIndex = which;
		publish.typeButton.setText(publish.getResources().getStringArray(R.array.array_type)[which]);
		dialog.dismiss();
	}
}
