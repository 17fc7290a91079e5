package com.fendevex.ldgai;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fendevex.xmlparser.DownListResult;

final class DiscountDownResultHandler extends Handler {
	DiscountDownResultHandler(DiscountDownActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Both what 1 and 2 add the parsed items; a null result leaves the dialog open and the
		// list unchanged.
		if (msg.what == 1) {
			activity.listResult = (DownListResult) msg.obj;
			if (activity.listResult != null) {
				activity.progressDialog.dismiss();
				activity.items.addAll(activity.listResult.items);
				activity.adapter.notifyDataSetChanged();
			}
		}
		if (msg.what == 2) {
			activity.listResult = (DownListResult) msg.obj;
			if (activity.listResult != null) {
				activity.progressDialog.dismiss();
				activity.items.addAll(activity.listResult.items);
				activity.adapter.notifyDataSetChanged();
				Toast.makeText(activity, "删除成功！", android.widget.Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(activity, "删除失败！", android.widget.Toast.LENGTH_LONG).show();
			}
			// loadMode is reset after every what == 2 message, whether or not the result was
			// null.
			activity.loadMode = 0;
		}
	}

	final DiscountDownActivity activity;
}
