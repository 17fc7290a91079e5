/*
 * Handles the seckill list request: a success appends to items, refreshes the adapter and calls
 * skipSuccess on pageHelper, while error and fail show fixed messages. onTrigger stops the list's
 * refresh and load-more indicators and sets its refresh label, and does not call
 * onRequestFinished.
 */
package com.fendevex.ldgai.activity;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

import com.fendevex.ldgai.util.AppUtils;

import java.util.List;

final class SecKillListListener implements OnConnentionListener {

	SecKillListListener(ActivitySecKill kill) {
		this.secKill = kill;
	}

	@Override
	public final void onError() {
		AppUtils.INSTANCE.showToast(secKill, 2131034137);
	}

	@Override
	public final void onFail() {
		AppUtils.INSTANCE.showToast(secKill, 2131034136);
	}

	@Override
	@SuppressWarnings({ "unchecked" })
	public final void onSuccess(Object obj) {
		secKill.items.addAll((List) obj);
		secKill.adapter.notifyDataSetChanged();
		// skipSuccess runs only on this path, never after error or fail.
		secKill.pageHelper.skipSuccess();
		AppUtils.INSTANCE.showToast(secKill, 2131034135);
	}

	@Override
	public final void onTrigger() {
		secKill.listView.stopRefresh();
		secKill.listView.stopLoadMore();
		secKill.listView.setRefreshTime("刚刚");
	}

	final ActivitySecKill secKill;
}
