/*
 * Connection listener for the discount special topic screen. Unlike the list screens, it builds a
 * new adapter from each successful reply, which replaces whatever rows were shown before. Each
 * outcome shows its own toast.
 */
package com.fendevex.ldgai.activity;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

import com.fendevex.ldgai.adapter.DiscountTopicAdapter;
import com.fendevex.ldgai.util.AppUtils;

import java.util.List;

final class DiscountTopicCallback implements OnConnentionListener {
  final ActivityDiscountSpecialTopic topic;

  DiscountTopicCallback(ActivityDiscountSpecialTopic topic) {
    this.topic = topic;
  }

  @Override
  public final void onTrigger() {
    topic.finishLoading();
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void onSuccess(Object object) {
    // The field and the list view both get the new adapter, so they keep pointing at the same
    // instance.
    topic.adapter = new DiscountTopicAdapter(topic,(List) object);
    topic.listView.setAdapter(topic.adapter);
    AppUtils.INSTANCE.showToast(topic, 2131034135);
  }

  @Override
  public final void onError() {
    AppUtils.INSTANCE.showToast(topic, 2131034137);
  }

  @Override
  public final void onFail() {
    AppUtils.INSTANCE.showToast(topic, 2131034136);
  }
}
