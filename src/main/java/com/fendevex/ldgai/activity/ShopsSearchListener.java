/*
 * Handles the shop search request: a success appends the returned list to results, refreshes
 * resultAdapter and calls skipSuccess on pageHelper, while error and fail show fixed messages.
 * onTrigger stops resultList's refresh and load-more indicators and sets its refresh label.
 */
package com.fendevex.ldgai.activity;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

import com.fendevex.ldgai.util.AppUtils;

import java.util.List;

final class ShopsSearchListener implements OnConnentionListener {

	ShopsSearchListener(ActivityShopsSearch search) {
		this.shopsSearch = search;
	}

	@Override
	public final void onError() {
		AppUtils.INSTANCE.showToast(shopsSearch, 2131034137);
	}

	@Override
	public final void onFail() {
		AppUtils.INSTANCE.showToast(shopsSearch, 2131034136);
	}

	@Override
	@SuppressWarnings({ "unchecked" })
	public final void onSuccess(Object obj) {
		shopsSearch.results.addAll((List) obj);
		shopsSearch.resultAdapter.notifyDataSetChanged();
		// Called only on success, so an error or fail leaves pageHelper untouched.
		shopsSearch.pageHelper.skipSuccess();
		AppUtils.INSTANCE.showToast(shopsSearch, 2131034135);
	}

	@Override
	public final void onTrigger() {
		shopsSearch.resultList.stopRefresh();
		shopsSearch.resultList.stopLoadMore();
		shopsSearch.resultList.setRefreshTime("刚刚");
	}

	final ActivityShopsSearch shopsSearch;
}
