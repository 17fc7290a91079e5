/*
 * Calls showDialog(3) on NullPublish; the activity's onCreateDialog builds the dialog behind that
 * id.
 */
package com.fendevex.ldgai;

import android.view.View;

//打开选择对话框 3
final class NullPublishRegionListener implements View.OnClickListener {
	final NullPublish publish;

	NullPublishRegionListener(NullPublish publish) {
		this.publish = publish;
	}

	public final void onClick(View v) {
		publish.showDialog(3);
	}
}
