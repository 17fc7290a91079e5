/*
 * Handles the unicom list request: a success appends the returned list to items, refreshes the
 * adapter and calls skipSuccess on pageHelper, while error and fail show fixed messages. onTrigger
 * stops the list's indicators and sets its refresh label.
 */
package com.fendevex.ldgai.activity;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

import com.fendevex.ldgai.util.AppUtils;

import java.util.List;

final class UnicomListListener implements OnConnentionListener {
	UnicomListListener(ActivityUnicom unicom) {
		this.unicom = unicom;
	}

	@Override
	public final void onError() {
		AppUtils.INSTANCE.showToast(unicom, 2131034137);
	}

	@Override
	public final void onFail() {
		AppUtils.INSTANCE.showToast(unicom, 2131034136);
	}

	@Override
	@SuppressWarnings({ "unchecked" })
	public final void onSuccess(Object obj) {
		unicom.items.addAll((List) obj);
		unicom.adapter.notifyDataSetChanged();
		// Called only on success, so an error or fail leaves pageHelper untouched.
		unicom.pageHelper.skipSuccess();
		AppUtils.INSTANCE.showToast(unicom, 2131034135);
	}

	@Override
	public final void onTrigger() {
		unicom.listView.stopRefresh();
		unicom.listView.stopLoadMore();
		unicom.listView.setRefreshTime("刚刚");
	}

	final ActivityUnicom unicom;
}
