/*
 * Reacts to the all-activities data request. On success it builds an ActivitiesTypeAdapter from
 * the response list and sets it on the activity's list view. Error and failure show different
 * toasts, and a trigger calls back into the activity.
 */
package com.fendevex.ldgai.activity;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

import com.fendevex.ldgai.R;
import com.fendevex.ldgai.adapter.ActivitiesTypeAdapter;
import com.fendevex.ldgai.util.AppUtils;

import java.util.List;

/**
 * 全部活动连接监听器
 *
 */
final class ActivitiesMoreConnectionListener implements
		OnConnentionListener {
	final ActivityActivitiesMore activity;

	ActivitiesMoreConnectionListener(ActivityActivitiesMore main) {
		this.activity = main;
	}

	@Override
	public void onSuccess(Object response) {

		// The response must be a List; any other object throws ClassCastException at this cast.
		activity.adapter = new ActivitiesTypeAdapter(activity, (List) response);
		activity.listView.setAdapter(activity.adapter);
		
		AppUtils.showToast(activity, R.string.more_activities_data_success);

	}

	@Override
	public void onError() {
		AppUtils.showToast(activity, R.string.more_activities_data_net_error);
	}

	@Override
	public void onFail() {
		AppUtils.showToast(activity, R.string.more_activities_data_faile);

	}

	@Override
	public void onTrigger() {
		activity.onConnectionTriggered();

	}

}
