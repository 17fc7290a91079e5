/*
 * Click handler for the HD button on the shop info screen: opens ActivityShopsHDList with the shop
 * and the list captured when the button was added.
 */
package com.fendevex.ldgai.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

final class ShopsInfoHdClickListener implements View.OnClickListener {
	ShopsInfoHdClickListener(ShopsInfoHdListener listener, ArrayList hdList) {
		this.infoListener = listener;
		this.hdList = hdList;
	}

	@Override
	public final void onClick(View arg0) {
		// shop is read from the activity at click time, while hdList is the list handed over by
		// the success callback.
		infoListener.shopsInfo.startActivity(new Intent(infoListener.shopsInfo, ActivityShopsHDList.class)
				.putExtra("Shop", infoListener.shopsInfo.shop)
				.putParcelableArrayListExtra("ShopHD_List", hdList));
	}

	final ShopsInfoHdListener infoListener;
	private final ArrayList hdList;
}
