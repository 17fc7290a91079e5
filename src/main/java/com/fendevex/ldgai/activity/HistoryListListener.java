/*
 * Receives the outcome of the history list request for the history screen. Error and fail each
 * show their own toast. Success wraps the returned list in a new FoodTextAdapter, installs it on
 * the owner's list view and shows a loaded toast.
 */
package com.fendevex.ldgai.activity;

import cn.fenrilio.android.connect.listener.OnConnentionListener;
import com.fendevex.ldgai.R;
import com.fendevex.ldgai.adapter.FoodTextAdapter;
import com.fendevex.ldgai.util.AppUtils;

import java.util.List;

/**
 * 当试图加载历史列表的结果监听器
 * 
 * 
 */
final class HistoryListListener implements OnConnentionListener {

	final ActivityLoudiHistory owner;

	HistoryListListener(final ActivityLoudiHistory owner) {
		this.owner = owner;
	}

	@Override
	public void onError() {
		AppUtils.showToast(owner, R.string.info_error);
	}

	@Override
	public void onFail() {
		AppUtils.showToast(owner, R.string.info_null);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(final Object data) {
		try {
			// Builds a new adapter rather than appending to the old one, so each successful load
			// shows only the list just returned; the data must be a List.
			owner.adapter = new FoodTextAdapter(owner, (List) data);
			owner.listView.setAdapter(owner.adapter);
		} catch (final Exception e) {
		}
		AppUtils.showToast(owner, R.string.info_loaded);
	}

	@Override
	public void onTrigger() {
		// Progress hiding is done here rather than in the outcome callbacks.
		owner.hideProgress();
	}
}
