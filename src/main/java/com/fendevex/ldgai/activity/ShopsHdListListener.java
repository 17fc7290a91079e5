/*
 * Handles the shop HD list request: a success appends the returned list to hdList, refreshes
 * hdAdapter and calls skipSuccess on pageHelper, while error and fail show fixed messages.
 * onTrigger stops the refresh and load-more indicators and sets the refresh label.
 */
package com.fendevex.ldgai.activity;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

import com.fendevex.ldgai.util.AppUtils;

import java.util.List;

final class ShopsHdListListener implements OnConnentionListener {
	ShopsHdListListener(ActivityShopsHDList list) {
		this.shopsHdList = list;
	}

	@Override
	public final void onError() {
		AppUtils.INSTANCE.showToast(shopsHdList, 2131034137);
	}

	@Override
	public final void onFail() {
		AppUtils.INSTANCE.showToast(shopsHdList, 2131034136);
	}

	@Override
	@SuppressWarnings({ "unchecked" })
	public final void onSuccess(Object obj) {
		shopsHdList.hdList.addAll((List) obj);
		shopsHdList.hdAdapter.notifyDataSetChanged();
		// Called only on success, so an error or fail leaves pageHelper untouched.
		shopsHdList.pageHelper.skipSuccess();
		AppUtils.INSTANCE.showToast(shopsHdList, 2131034135);
	}

	@Override
	public final void onTrigger() {
		shopsHdList.listView.stopRefresh();
		shopsHdList.listView.stopLoadMore();
		shopsHdList.listView.setRefreshTime("刚刚");
	}

	final ActivityShopsHDList shopsHdList;
}
