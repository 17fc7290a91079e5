/*
 * Switches the business list to price order by rebuilding the request address from the base
 * address, key and type, then reloading the list.
 */
package com.fendevex.ldgai;

import android.view.View;

//价格: 按价格排序
final class PriceRadioListener implements View.OnClickListener {
	final BussinessActivity activity;

	PriceRadioListener(BussinessActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// The address ends in an open "&page=" with no number after it.
		activity.requestUrl = activity.baseUrl + "bussiness?" + activity.appKey + "&type=" + activity.typeId + "&sort=price" + "&page=";
		activity.refresh();
	}
}
