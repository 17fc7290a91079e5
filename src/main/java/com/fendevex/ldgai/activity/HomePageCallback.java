/*
 * Connection listener for the home page. The reply list is handed whole to the advert view.
 * Success, error and failure each show their own toast, and onTrigger ends the page's loading
 * state.
 */
package com.fendevex.ldgai.activity;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

import com.fendevex.ldgai.util.AppUtils;

import java.util.List;

final class HomePageCallback implements OnConnentionListener {
  final ActivityHomePage page;

  HomePageCallback(ActivityHomePage page) {
    this.page = page;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void onSuccess(Object object) {
    page.advert.setData((List) object);
    AppUtils.INSTANCE.showToast(page, 2131034135);
  }

  @Override
  public final void onError() {
    AppUtils.INSTANCE.showToast(page, 2131034137);
  }

  @Override
  public final void onFail() {
    AppUtils.INSTANCE.showToast(page, 2131034136);
  }

  @Override
  public final void onTrigger() {
    page.finishLoading();
  }
}
