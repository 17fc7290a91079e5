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
		// Both what 1 and 2 close the dialog and add the parsed items; a null result (a failed load)
		// leaves the list unchanged and says so.
		if (msg.what == 1) {
			activity.listResult = (DownListResult) msg.obj;
			activity.progressDialog.dismiss();
			if (activity.listResult != null) {
				activity.items.addAll(activity.listResult.items);
				activity.adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(activity, activity.emptyText, Toast.LENGTH_SHORT).show();
			}
		}
		if (msg.what == 2) {
			activity.listResult = (DownListResult) msg.obj;
			activity.progressDialog.dismiss();
			if (activity.listResult != null) {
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
