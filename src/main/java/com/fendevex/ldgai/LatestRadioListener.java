/*
 * Rebuilds requestUrl to sort by sortId, leaving it ending in "&page=" so the loader can append a
 * page number, then refreshes.
 */
package com.fendevex.ldgai;

import android.view.View;

//最新: 按更新时间排序 (sort=sortID)
final class LatestRadioListener implements View.OnClickListener {
	final BussinessActivity activity;

	LatestRadioListener(BussinessActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.requestUrl = activity.baseUrl + "bussiness?" + activity.appKey + "&type=" + activity.typeId + "&sort=" + activity.sortId + "&page=";
		activity.refresh();
	}
}
