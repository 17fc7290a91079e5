package com.fendevex.ldgai;

import android.os.Handler;
import android.os.Message;

import com.fendevex.xmlparser.ThemeListResult;

/**
 * A page of the topic's discounts came back: appends it to the list.
 */
final class DiscountTopicSecHandler extends Handler {
	final DiscountTopicSecActivity activity;

	DiscountTopicSecHandler(DiscountTopicSecActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.loadingDialog.dismiss();
		ThemeListResult result = (ThemeListResult) msg.obj;
		if (msg.what == 1 && result != null) {
			DiscountTopicSecActivity.discountList.addAll(result.items);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
