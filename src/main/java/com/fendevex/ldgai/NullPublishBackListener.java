/*
 * Calls finish on NullPublish when its back view is clicked.
 */
package com.fendevex.ldgai;

import android.view.View;

//返回
final class NullPublishBackListener implements View.OnClickListener {
	final NullPublish publish;

	NullPublishBackListener(NullPublish publish) {
		this.publish = publish;
	}

	public final void onClick(View v) {
		publish.finish();
	}
}
