/*
 * Fills the group purchase screen's category spinner from a reply list of ShopCate. It adds one
 * item per category in list order, giving the name and then the id.
 */
package com.fendevex.ldgai.activity;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

import com.fendevex.ldgai.model.ShopCate;

import java.util.List;

final class ShopCateCallback implements OnConnentionListener {
  final ActivityGroupPurchase purchase;

  ShopCateCallback(ActivityGroupPurchase activityGroupPurchase) {
    purchase = activityGroupPurchase;
  }

  /**
   * No loading state or toast is tied to this request, so trigger, error and failure leave the
   * screen as it is.
   */
  @Override
  public final void onTrigger() {

  }

  @Override
  @SuppressWarnings("unchecked")
  public final void onSuccess(Object object) {
    final List<ShopCate> items = (List<ShopCate>) object;
    for (ShopCate t : items)
      purchase.categorySpinner.createItem(t.name, t.id);
  }

  @Override
  public final void onError() {

  }

  @Override
  public final void onFail() {

  }
}
