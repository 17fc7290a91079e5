/*
 * Calls showDialog(1) on NullPublish; the activity's onCreateDialog builds the dialog behind that
 * id.
 */
package com.fendevex.ldgai;

import android.view.View;

//打开选择对话框 1
final class NullPublishCategoryListener implements View.OnClickListener {
	final NullPublish publish;

	NullPublishCategoryListener(NullPublish publish) {
		this.publish = publish;
	}

	public final void onClick(View v) {
		publish.showDialog(1);
	}
}
