/*
 * Handles the YH request for the shop info screen: a non-empty result adds a button that opens the
 * list, an empty one adds nothing, errors stay silent, and onTrigger hides the progress bar
 * instead of calling another load.
 */
package com.fendevex.ldgai.activity;

import android.view.View;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

import java.util.ArrayList;

final class ShopsInfoYhListener implements OnConnentionListener {

	ShopsInfoYhListener(ActivityShopsInfo info) {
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
		ArrayList yhList = (ArrayList) obj;
		if (yhList.size() > 0)
			ActivityShopsInfo.addButton(shopsInfo, 2131034234, new ShopsInfoYhClickListener(this, yhList));
	}

	@Override
	public final void onTrigger() {
		// GONE rather than INVISIBLE, so the bar also gives up its layout space.
		shopsInfo.progressBar.setVisibility(View.GONE);
	}

	final ActivityShopsInfo shopsInfo;
}
