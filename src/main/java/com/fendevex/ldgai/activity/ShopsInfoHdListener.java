/*
 * Handles the HD request for the shop info screen: a non-empty result adds a button that opens the
 * list, an empty one adds nothing, errors stay silent, and onTrigger calls
 * ActivityShopsInfo.loadHdInfo.
 */
package com.fendevex.ldgai.activity;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

import java.util.ArrayList;

final class ShopsInfoHdListener implements OnConnentionListener {
	ShopsInfoHdListener(ActivityShopsInfo info) {
		this.shopsInfo = info;
	}

	@Override
	public final void onError() {
	}

	@Override
	public final void onFail() {
	}

	@Override
	public final void onSuccess(Object obj) {
		ArrayList hdList = (ArrayList) obj;
		// The button and its click listener share this exact list, so the click opens what this
		// call received.
		if (hdList.size() > 0)
			ActivityShopsInfo.addButton(shopsInfo, 2131034233, new ShopsInfoHdClickListener(this, hdList));
	}

	@Override
	public final void onTrigger() {
		ActivityShopsInfo.loadHdInfo(shopsInfo);
	}

	final ActivityShopsInfo shopsInfo;
}
