/*
 * Receives the outcome of a refresh or load-more request for the activities list. Success appends
 * the returned items to the owner's shared shops list, redraws the list and advances paging.
 * Trigger ends both list animations.
 */
package com.fendevex.ldgai.activity;

import cn.fenrilio.android.connect.listener.OnConnentionListener;
import com.fendevex.ldgai.R;
import com.fendevex.ldgai.util.AppUtils;

import java.util.List;

/**
 * 当试图加载或刷新更多列表的结果监听器
 * 
 * 
 */
final class ListLoadListener implements OnConnentionListener {

	final ActivityActivities owner;
	
	ListLoadListener(final ActivityActivities owner) {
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

	@Override
	public void onSuccess(final Object data) {
		// Appends rather than replaces, so refresh and load-more both grow the same list; the
		// adapter is then told the data changed, and paging steps forward only after a successful
		// load.
		owner.shops.addAll((List) data);
		owner.adapter.notifyDataSetChanged();
		owner.paging.skipSuccess();
		AppUtils.showToast(owner, R.string.info_loaded);
	}

	@Override
	public void onTrigger() {
		// Both animations are stopped because one listener serves pull-to-refresh and load-more
		// alike, and the refresh time label is reset to "just now".
		owner.listView.stopRefresh();
		owner.listView.stopLoadMore();
		owner.listView.setRefreshTime("刚刚");
	}
}
