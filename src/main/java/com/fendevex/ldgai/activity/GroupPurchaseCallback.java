/*
 * Connection listener for the group purchase list. Replies are appended to the existing items, so
 * repeated loads add up rows, and the pager is told of each success.
 */
package com.fendevex.ldgai.activity;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

import com.fendevex.ldgai.util.AppUtils;

import java.util.List;

final class GroupPurchaseCallback implements OnConnentionListener {
  final ActivityGroupPurchase purchase;

  GroupPurchaseCallback(ActivityGroupPurchase activityGroupPurchase) {
    this.purchase = activityGroupPurchase;
  }

  @Override
  public final void onTrigger() {
    // Both the refresh indicator and the load-more indicator are stopped, since onTrigger gets no
    // hint of which gesture began the request.
    purchase.listView.stopRefresh();
    purchase.listView.stopLoadMore();
    // The refresh time is a fixed label, not a clock value.
    purchase.listView.setRefreshTime("刚刚");
    purchase.finishLoading();
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void onSuccess(Object object) {
    purchase.items.addAll((List) object);
    purchase.adapter.notifyDataSetChanged();
    purchase.pager.skipSuccess();
    AppUtils.INSTANCE.showToast(purchase, 2131034135);
  }

  @Override
  public final void onError() {
    AppUtils.INSTANCE.showToast(purchase, 2131034137);
  }

  @Override
  public final void onFail() {
    AppUtils.INSTANCE.showToast(purchase, 2131034136);
  }
}
