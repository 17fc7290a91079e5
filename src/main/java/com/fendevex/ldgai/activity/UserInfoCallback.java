/*
 * Fills the individual center screen from a fetched profile. The avatar, nickname and level are
 * copied into the application's user object and then shown in the name, level and avatar views.
 * The avatar is loaded through the shared image loader.
 */
package com.fendevex.ldgai.activity;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

import com.fendevex.ldgai.Ldgai;
import com.fendevex.ldgai.model.UserProfile;
import com.fendevex.ldgai.util.AppUtils;

/**
 * Handles the user info request. The reply arrives as a UserProfile.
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
    // A reply of any other type makes this cast throw ClassCastException.
    final UserProfile u = (UserProfile) object;
    // The cached user is updated before the views.
    center.getApp().getUser().avatarUrl = u.avatarUrl;
    center.getApp().getUser().nickname = u.nickname;
    center.getApp().getUser().level = u.level;
    center.nameText.setText(u.nickname);
    center.levelText.setText(u.level);
    // The image loader fetches the avatar by its address and sets it into the avatar view.
    Ldgai.imageLoader.displayImage(u.avatarUrl,center.avatarImage);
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
