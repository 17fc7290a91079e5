/*
 * Handles the shop YH list request: a success appends the returned list to yhList, refreshes
 * yhAdapter and calls skipSuccess on pageHelper, while error and fail show fixed messages.
 * onTrigger stops the refresh and load-more indicators and sets the refresh label.
 */
package com.fendevex.ldgai.activity;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

import com.fendevex.ldgai.util.AppUtils;

import java.util.List;

final class ShopsYhListListener implements OnConnentionListener {
	ShopsYhListListener(ActivityShopsYHList list) {
		this.shopsYhList = list;
	}

	@Override
	public final void onError() {
		AppUtils.INSTANCE.showToast(shopsYhList, 2131034137);
	}

	@Override
	public final void onFail() {
		AppUtils.INSTANCE.showToast(shopsYhList, 2131034136);
	}

	@Override
	@SuppressWarnings({ "unchecked" })
	public final void onSuccess(Object obj) {
		shopsYhList.yhList.addAll((List) obj);
		shopsYhList.yhAdapter.notifyDataSetChanged();
		// Called only on success, so an error or fail leaves pageHelper untouched.
		shopsYhList.pageHelper.skipSuccess();
		AppUtils.INSTANCE.showToast(shopsYhList, 2131034135);
	}

	@Override
	public final void onTrigger() {
		shopsYhList.listView.stopRefresh();
		shopsYhList.listView.stopLoadMore();
		shopsYhList.listView.setRefreshTime("刚刚");
	}

	final ActivityShopsYHList shopsYhList;
}
