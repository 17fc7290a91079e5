package com.fendevex.ldgai.activity;

import android.content.DialogInterface;

//确认监听
final class OrderRetryListener implements DialogInterface.OnClickListener
{
  final OrderActivity activity;

  OrderRetryListener(OrderActivity paramOrderActivity)
  {
    this.activity = paramOrderActivity;
  }

  //重载点击事件
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.loadMode = 1;
    //执行订单操作
    OrderActivity.prepareOperation(this.activity);
    new Thread(this.activity.operationTask).start();
  }
}
