/*
 * Finishes the order list screen when its back view is clicked.
 */
package com.fendevex.ldgai;

import android.view.View;

//返回监听
final class OrderBackListener implements View.OnClickListener {
final OrderActivity activity;

OrderBackListener(OrderActivity activity)
{
  this.activity = activity;
}

//重载点击事件
public final void onClick(View v)
{
  this.activity.finish();
}
}
