/*
 * Click handler for the YH button on the shop info screen: opens ActivityShopsYHList with the shop
 * and the list captured when the button was added.
 */
package com.fendevex.ldgai.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

final class ShopsInfoYhClickListener implements View.OnClickListener {
	ShopsInfoYhClickListener(ShopsInfoYhListener listener, ArrayList yhList) {
		this.yhListener = listener;
		this.yhList = yhList;
	}

	@Override
	public final void onClick(View arg0) {
		// shop is read from the activity at click time, while yhList is the list handed over by
		// the success callback.
		yhListener.shopsInfo.startActivity(new Intent(yhListener.shopsInfo, ActivityShopsYHList.class)
				.putExtra("Shop", yhListener.shopsInfo.shop)
				.putParcelableArrayListExtra("ShopYH_List", yhList));
	}

	final ShopsInfoYhListener yhListener;
	private final ArrayList yhList;
}
