/*
 * Rebuilds the request URL for the current type with no city filter, ending in "&page=" so a page
 * number can be appended, then refreshes the list.
 */
package com.fendevex.ldgai;

import android.view.View;

//全部: 本分类的全部信息
final class AllRadioListener implements View.OnClickListener {
	final BussinessActivity activity;

	AllRadioListener(BussinessActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.requestUrl = activity.baseUrl + "bussiness?" + activity.appKey + "&type=" + activity.typeId + "&page=";
		activity.refresh();
	}
}
