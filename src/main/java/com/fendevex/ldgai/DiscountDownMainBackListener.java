/*
 * Finishes the DiscountDownMain detail screen when its back view is clicked.
 */
package com.fendevex.ldgai;

import android.view.View;

//返回监听
final class DiscountDownMainBackListener implements View.OnClickListener {
  final DiscountDownMain activity;

  DiscountDownMainBackListener(DiscountDownMain activity)
  {
    this.activity = activity;
  }

  //重载点击事件
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
