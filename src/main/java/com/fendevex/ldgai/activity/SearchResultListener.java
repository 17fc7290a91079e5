/*
 * Handles the search request: a success appends the returned list to results and refreshes the
 * adapter, with no paging step. Error and fail show fixed messages, and onTrigger calls
 * onRequestFinished.
 */
package com.fendevex.ldgai.activity;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

import com.fendevex.ldgai.util.AppUtils;

import java.util.List;

final class SearchResultListener implements OnConnentionListener {
	SearchResultListener(ActivitySearch search) {
		this.search = search;
	}

	@Override
	public final void onError() {
		AppUtils.INSTANCE.showToast(search, 2131034137);
	}

	@Override
	public final void onFail() {
		AppUtils.INSTANCE.showToast(search, 2131034136);
	}

	@Override
	public final void onSuccess(Object obj) {
		// Results build up across calls; nothing here clears the list before adding.
		search.results.addAll((List) obj);
		search.adapter.notifyDataSetChanged();
		AppUtils.INSTANCE.showToast(search, 2131034135);
	}

	@Override
	public final void onTrigger() {
		search.onRequestFinished();
	}

	final ActivitySearch search;
}
