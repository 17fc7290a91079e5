package com.fendevex.ldgai.activity;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

import com.fendevex.ldgai.model.Credential;

import java.util.List;

/**
 * Fills the area spinner. Errors and failures leave the spinner unchanged.
 */
final class GroupPurchaseTypeCallback implements OnConnentionListener {
  final ActivityGroupPurchase purchase;

  GroupPurchaseTypeCallback(ActivityGroupPurchase activityGroupPurchase) {
    purchase = activityGroupPurchase;
  }

  @Override
  public final void onTrigger() {

  }

  @Override
  @SuppressWarnings("unchecked")
  public final void onSuccess(Object object) {
    // Adds one item per Credential in list order, built from its password and then its username.
    final List<Credential> mTypes = (List<Credential>) object;
    for (Credential t : mTypes)
      purchase.areaSpinner.createItem(t.password, t.username);
  }

  @Override
  public final void onError() {

  }

  @Override
  public final void onFail() {
  }
}
