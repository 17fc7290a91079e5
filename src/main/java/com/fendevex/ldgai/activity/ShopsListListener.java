/*
 * Handles the shop list request: a success appends the returned list to shopItems, refreshes
 * shopAdapter and calls skipSuccess on pageHelper, while error and fail show fixed messages.
 * onTrigger stops shopList's refresh and load-more indicators and sets its refresh label.
 */
package com.fendevex.ldgai.activity;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

import com.fendevex.ldgai.util.AppUtils;

import java.util.List;

final class ShopsListListener implements OnConnentionListener {

	ShopsListListener(ActivityShopsList list) {
		this.shopsList = list;
	}

	@Override
	public final void onError() {
		AppUtils.INSTANCE.showToast(shopsList, 2131034137);
	}

	@Override
	public final void onFail() {
		AppUtils.INSTANCE.showToast(shopsList, 2131034136);
	}

	@Override
	@SuppressWarnings({ "unchecked" })
	public final void onSuccess(Object obj) {
		shopsList.shopItems.addAll((List) obj);
		shopsList.shopAdapter.notifyDataSetChanged();
		// Called only on success, so an error or fail leaves pageHelper untouched.
		shopsList.pageHelper.skipSuccess();
		AppUtils.INSTANCE.showToast(shopsList, 2131034135);
	}

	@Override
	public final void onTrigger() {
		shopsList.shopList.stopRefresh();
		shopsList.shopList.stopLoadMore();
		shopsList.shopList.setRefreshTime("刚刚");
	}

	final ActivityShopsList shopsList;
}
