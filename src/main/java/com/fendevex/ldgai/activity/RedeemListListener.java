/*
 * Handles the redeem list request: a success sets a new ShopBannerAdapter over the returned list,
 * replacing whatever was shown rather than appending to it. Error and fail show fixed messages,
 * and onTrigger only calls onRequestFinished.
 */
package com.fendevex.ldgai.activity;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

import com.fendevex.ldgai.adapter.ShopBannerAdapter;
import com.fendevex.ldgai.util.AppUtils;

import java.util.List;

final class RedeemListListener implements OnConnentionListener {

	RedeemListListener(ActivityRedeem redeem) {
		this.redeem = redeem;
	}

	@Override
	public final void onError() {
		AppUtils.INSTANCE.showToast(redeem, 2131034137);
	}

	@Override
	public final void onFail() {
		AppUtils.INSTANCE.showToast(redeem, 2131034136);
	}

	@Override
	public final void onSuccess(Object obj) {
		redeem.listView.setAdapter(new ShopBannerAdapter(redeem, (List) obj));
		AppUtils.INSTANCE.showToast(redeem, 2131034135);
	}

	@Override
	public final void onTrigger() {
		redeem.onRequestFinished();
	}

	final ActivityRedeem redeem;
}
