package com.fendevex.ldgai;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

/**
 * A page came back: closes the progress, shows the grid, and says so when it is empty.
 */
final class DiscountListHandler extends Handler {
	final DiscountActivity activity;

	DiscountListHandler(DiscountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		activity.loadingLayout.setVisibility(View.GONE);
		activity.adapter.notifyDataSetChanged();
		if (msg.obj == null && DiscountActivity.discountItems.isEmpty()) {
			Toast.makeText(activity, activity.emptyText, Toast.LENGTH_SHORT).show();
		}
	}
}
