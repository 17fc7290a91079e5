/*
 * Connection listener for the discount list screen. A successful reply is appended to the screen's
 * items and the adapter is refreshed. Success, error and failure each show their own toast, and
 * onTrigger closes both pull-to-refresh ends and the screen's loading state.
 */
package com.fendevex.ldgai.activity;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

import com.fendevex.ldgai.util.AppUtils;

import java.util.Date;
import java.util.List;

final class DiscountListCallback implements OnConnentionListener {
  final ActivityDiscountList activity;

  DiscountListCallback(ActivityDiscountList activity) {
    this.activity = activity;
  }

  @Override
  public final void onTrigger() {
    activity.pullRefreshView.onFooterRefreshComplete();
    // The header shows the time of this refresh in the device's locale format.
    activity.pullRefreshView.onHeaderRefreshComplete("更新于:" + new Date().toLocaleString());
    activity.finishLoading();
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void onSuccess(Object object) {
    activity.items.addAll((List) object);
    activity.adapter.notifyDataSetChanged();
    AppUtils.INSTANCE.showToast(activity, 2131034135);
    // The pager is told of the success only after the new rows are in place.
    activity.pager.skipSuccess();
  }

  @Override
  public final void onError() {
    AppUtils.INSTANCE.showToast(activity, 2131034137);
  }

  @Override
  public final void onFail() {
    AppUtils.INSTANCE.showToast(activity, 2131034136);
  }
}
