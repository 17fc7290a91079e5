/*
 * Handles the shop category request: a success builds a ShopCateAdapter over the returned list and
 * sets it on cateList, replacing any earlier adapter. Error and fail show fixed messages, and
 * onTrigger calls onRequestFinished.
 */
package com.fendevex.ldgai.activity;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

import com.fendevex.ldgai.adapter.ShopCateAdapter;
import com.fendevex.ldgai.util.AppUtils;

import java.util.List;

final class ShopsCateListener implements OnConnentionListener {
	ShopsCateListener(ActivityShopsCate cate) {
		this.shopsCate = cate;
	}

	@Override
	public final void onError() {
		AppUtils.INSTANCE.showToast(shopsCate, 2131034137);
	}

	@Override
	public final void onFail() {
		AppUtils.INSTANCE.showToast(shopsCate, 2131034136);
	}

	@Override
	public final void onSuccess(Object obj) {
		// Kept in cateAdapter as well, so the activity holds the same adapter the list now shows.
		shopsCate.cateAdapter = new ShopCateAdapter(shopsCate, (List) obj);
		shopsCate.cateList.setAdapter(shopsCate.cateAdapter);
		AppUtils.INSTANCE.showToast(shopsCate, 2131034135);
	}

	@Override
	public final void onTrigger() {
		shopsCate.onRequestFinished();
	}

	final ActivityShopsCate shopsCate;
}
