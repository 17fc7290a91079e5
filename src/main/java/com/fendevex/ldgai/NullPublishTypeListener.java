/*
 * Calls showDialog(2) on NullPublish; the activity's onCreateDialog builds the dialog behind that
 * id.
 */
package com.fendevex.ldgai;

import android.view.View;

//打开选择对话框 2
final class NullPublishTypeListener implements View.OnClickListener {
	final NullPublish publish;

	NullPublishTypeListener(NullPublish publish) {
		this.publish = publish;
	}

	public final void onClick(View v) {
		publish.showDialog(2);
	}
}
