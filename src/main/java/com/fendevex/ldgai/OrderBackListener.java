package com.fendevex.ldgai;

import android.view.View;

//返回监听
final class OrderBackListener implements View.OnClickListener {
final OrderActivity activity;

OrderBackListener(OrderActivity paramOrderActivity)
{
  this.activity = paramOrderActivity;
}

//重载点击事件
public final void onClick(View paramView)
{
  this.activity.finish();
}
}
