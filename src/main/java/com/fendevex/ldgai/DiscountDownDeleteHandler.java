package com.fendevex.ldgai;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fendevex.xmlparser.ErrorFlagHolder;

final class DiscountDownDeleteHandler extends Handler {
	DiscountDownDeleteHandler(DiscountDownActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Only what == 1 is handled; an error flag clears items, resets page to 0 and reloads on a
		// new thread. A failed delete (no reply, or Error false) ends the delete here, so the next
		// load does not report success.
		if (msg.what == 1) {
			activity.errorHolder = (ErrorFlagHolder) msg.obj;
			if (activity.errorHolder != null && activity.errorHolder.error) {
				activity.items.clear();
				activity.page = 0;
				new Thread(activity.loadTask).start();
			} else {
				activity.loadMode = 0;
				activity.progressDialog.dismiss();
				Toast.makeText(activity, "删除失败！", Toast.LENGTH_LONG).show();
			}
		}
	}

	final DiscountDownActivity activity;
}
