/*
 * Handles the TG request for the shop info screen: a non-empty result adds a button that opens the
 * list, an empty one adds nothing, errors stay silent, and onTrigger calls
 * ActivityShopsInfo.loadTgInfo.
 */
package com.fendevex.ldgai.activity;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

import java.util.ArrayList;

final class ShopsInfoTgListener implements OnConnentionListener {
	ShopsInfoTgListener(ActivityShopsInfo info) {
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
		ArrayList tgList = (ArrayList) obj;
		// With an empty list no button is added, so the screen offers no TG entry.
		if (tgList.size() > 0)
			ActivityShopsInfo.addButton(shopsInfo, 2131034235, new ShopsInfoTgClickListener(this, tgList));
	}

	@Override
	public final void onTrigger() {
		ActivityShopsInfo.loadTgInfo(shopsInfo);
	}

	final ActivityShopsInfo shopsInfo;
}
