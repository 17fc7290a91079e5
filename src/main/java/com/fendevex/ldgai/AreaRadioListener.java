/*
 * Builds the same URL as the all-types filter but adds the activity's cityId, so the list is
 * limited to that city, then refreshes.
 */
package com.fendevex.ldgai;

import android.view.View;

//地区: 只看本市区 (city=cityID)
final class AreaRadioListener implements View.OnClickListener {
	final BussinessActivity activity;

	AreaRadioListener(BussinessActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.requestUrl = activity.baseUrl + "bussiness?" + activity.appKey + "&type=" + activity.typeId + "&city=" + activity.cityId + "&page=";
		activity.refresh();
	}
}
