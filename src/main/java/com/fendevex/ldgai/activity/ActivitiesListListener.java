/*
 * Handles the activities list request: a success appends the returned list to items, refreshes the
 * adapter and reports success to paging, while error and fail each show their own fixed message.
 * onTrigger stops the refresh and load-more indicators, sets the refresh label and calls
 * onRequestFinished.
 */
package com.fendevex.ldgai.activity;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

import com.fendevex.ldgai.util.AppUtils;

import java.util.List;

final class ActivitiesListListener implements OnConnentionListener {

	ActivitiesListListener(ActivityActivitiesList list) {
		this.activitiesList = list;
	}

	@Override
	public final void onError() {
		AppUtils.INSTANCE.showToast(activitiesList, 2131034137);
	}

	@Override
	public final void onFail() {
		AppUtils.INSTANCE.showToast(activitiesList, 2131034136);
	}

	@Override
	@SuppressWarnings({ "unchecked" })
	public final void onSuccess(Object obj) {
		activitiesList.items.addAll((List) obj);
		activitiesList.adapter.notifyDataSetChanged();
		// Only the success path calls skipSuccess, so paging hears nothing after an error or fail.
		activitiesList.paging.skipSuccess();
		AppUtils.INSTANCE.showToast(activitiesList, 2131034135);
	}

	@Override
	public final void onTrigger() {
		activitiesList.listView.stopRefresh();
		activitiesList.listView.stopLoadMore();
		activitiesList.listView.setRefreshTime("刚刚");
		activitiesList.onRequestFinished();
	}

	final ActivityActivitiesList activitiesList;
}
