package com.fendevex.ldgai;

import android.os.Handler;
import android.os.Message;

// On the UI thread: 1 from requestPublish is a published item, anything else a refusal.
final class NullPublishHandler extends Handler {
	final NullPublish publish;

	NullPublishHandler(NullPublish publish) {
		this.publish = publish;
	}

	@Override
	public final void handleMessage(Message msg) {
		publish.progressDialog.dismiss();
		if (msg.what == 1) {
			publish.showToast("发布成功!请等待审核!");
			// Only the text fields are cleared. The category, region and type choices
			// stay for the next entry.
			publish.titleEdit.setText("");
			publish.priceEdit.setText("");
			publish.contactEdit.setText("");
			publish.descriptionEdit.setText("");
			publish.quantityEdit.setText("");
		} else {
			publish.showToast("发布失败!");
		}
	}
}
