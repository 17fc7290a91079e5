/*
 * Sets the category button's text to entry which of array_category and closes the dialog. No index
 * is stored, so the submit listener reads the category from the button text.
 */
package com.fendevex.ldgai;

import android.content.DialogInterface;

//选择发布分类
final class NullPublishCategoryChoiceListener implements DialogInterface.OnClickListener {
	final NullPublish publish;

	NullPublishCategoryChoiceListener(NullPublish publish) {
		this.publish = publish;
	}

	public final void onClick(DialogInterface dialog, int which) {
		publish.categoryButton.setText(publish.getResources().getStringArray(R.array.array_category)[which]);
		dialog.dismiss();
	}
}
