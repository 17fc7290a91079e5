package com.fendevex.ldgai.activity;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

import com.fendevex.ldgai.model.Area;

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
    // Adds one item per Area in list order, with the name first and then the id.
    final List<Area> mTypes = (List<Area>) object;
    for (Area t : mTypes)
      purchase.areaSpinner.createItem(t.name, t.id);
  }

  @Override
  public final void onError() {

  }

  @Override
  public final void onFail() {
  }
}
