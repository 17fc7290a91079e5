/*
 * Handles the shop TG list request: a success appends the returned list to tgList, refreshes
 * tgAdapter and calls skipSuccess on pageHelper, while error and fail show fixed messages.
 * onTrigger stops the refresh and load-more indicators and sets the refresh label.
 */
package com.fendevex.ldgai.activity;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

import com.fendevex.ldgai.util.AppUtils;

import java.util.List;

final class ShopsTgListListener implements OnConnentionListener {
	ShopsTgListListener(ActivityShopsTGList list) {
		this.shopsTgList = list;
	}

	@Override
	public final void onError() {
		AppUtils.INSTANCE.showToast(shopsTgList, 2131034137);
	}

	@Override
	public final void onFail() {
		AppUtils.INSTANCE.showToast(shopsTgList, 2131034136);
	}

	@Override
	@SuppressWarnings({ "unchecked" })
	public final void onSuccess(Object obj) {
		shopsTgList.tgList.addAll((List) obj);
		shopsTgList.tgAdapter.notifyDataSetChanged();
		// Called only on success, so an error or fail leaves pageHelper untouched.
		shopsTgList.pageHelper.skipSuccess();
		AppUtils.INSTANCE.showToast(shopsTgList, 2131034135);
	}

	@Override
	public final void onTrigger() {
		shopsTgList.listView.stopRefresh();
		shopsTgList.listView.stopLoadMore();
		shopsTgList.listView.setRefreshTime("刚刚");
	}

	final ActivityShopsTGList shopsTgList;
}
