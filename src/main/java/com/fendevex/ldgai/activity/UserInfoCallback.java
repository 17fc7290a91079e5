package com.fendevex.ldgai.activity;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

import com.fendevex.ldgai.Ldgai;
import com.fendevex.ldgai.model.Banner;
import com.fendevex.ldgai.util.AppUtils;

/**
 * Handles the user info request. The reply arrives as a Banner.
 */
final class UserInfoCallback implements OnConnentionListener {
  final ActivityIndividualCenter center;

  UserInfoCallback(ActivityIndividualCenter center) {
    this.center = center;
  }

  @Override
  public final void onTrigger() {
    center.finishLoading();
  }

  @Override
  public final void onSuccess(Object object) {
    final Banner u = (Banner) object;
    // Banner fields map this way: imageUrl to avatar, subtitle to nickname, url to level. The
    // cached user is updated before the views.
    center.getApp().getUser().avatarUrl = u.imageUrl;
    center.getApp().getUser().nickname = u.subtitle;
    center.getApp().getUser().level = u.url;
    center.nameText.setText(u.subtitle);
    center.levelText.setText(u.url);
    Ldgai.imageLoader.displayImage(u.imageUrl,center.avatarImage);
    AppUtils.INSTANCE.showToast(center, 2131034135);
  }

  @Override
  public final void onError() {
    AppUtils.INSTANCE.showToast(center, 2131034137);
  }

  @Override
  public final void onFail() {
    AppUtils.INSTANCE.showToast(center, 2131034136);
  }
}
