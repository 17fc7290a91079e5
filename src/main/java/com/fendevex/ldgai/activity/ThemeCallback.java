/*
 * Connection listener for the discount theme list, shaped like the group purchase one. onTrigger
 * stops both list indicators and the loading state. Success appends the reply and reports to the
 * pager, and each outcome has its own toast.
 */
package com.fendevex.ldgai.activity;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

import com.fendevex.ldgai.util.AppUtils;

import java.util.List;

final class ThemeCallback implements OnConnentionListener {
  final ActivityDiscountTheme theme;

  ThemeCallback(ActivityDiscountTheme theme) {
    this.theme = theme;
  }

  @Override
  public final void onTrigger() {
    theme.listView.stopRefresh();
    theme.listView.stopLoadMore();
    theme.listView.setRefreshTime("刚刚");
    theme.finishLoading();
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void onSuccess(Object object) {
    theme.items.addAll((List) object);
    theme.adapter.notifyDataSetChanged();
    theme.pager.skipSuccess();
    // The toast comes after the pager update, once the rows are already refreshed.
    AppUtils.INSTANCE.showToast(theme, 2131034135);
  }

  @Override
  public final void onError() {
    AppUtils.INSTANCE.showToast(theme, 2131034137);
  }

  @Override
  public final void onFail() {
    AppUtils.INSTANCE.showToast(theme, 2131034136);
  }
}
