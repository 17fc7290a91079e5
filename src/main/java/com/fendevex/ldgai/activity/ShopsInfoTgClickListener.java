/*
 * Click handler for the TG button on the shop info screen: opens ActivityShopsTGList with the shop
 * and the list captured when the button was added.
 */
package com.fendevex.ldgai.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

final class ShopsInfoTgClickListener implements View.OnClickListener {
	ShopsInfoTgClickListener(ShopsInfoTgListener listener, ArrayList tgList) {
		this.tgListener = listener;
		this.tgList = tgList;
	}

	@Override
	public final void onClick(View arg0) {
		// shop is read from the activity at click time, while tgList is the list handed over by
		// the success callback.
		tgListener.shopsInfo.startActivity(new Intent(tgListener.shopsInfo, ActivityShopsTGList.class)
				.putExtra("Shop", tgListener.shopsInfo.shop)
				.putParcelableArrayListExtra("ShopTG_List", tgList));
	}

	final ShopsInfoTgListener tgListener;
	private final ArrayList tgList;
}
