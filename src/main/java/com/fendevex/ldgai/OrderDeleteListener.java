/*
 * Confirming the delete dialog sets deleting, shows the deleting dialog and starts deleteTask on a
 * new thread. OrderDeleteHandler resets deleting only on failure.
 */
package com.fendevex.ldgai;

import android.content.DialogInterface;

//确认监听
final class OrderDeleteListener implements DialogInterface.OnClickListener
{
  final OrderActivity activity;

  OrderDeleteListener(OrderActivity activity)
  {
    this.activity = activity;
  }

  //重载点击事件
  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.deleting = true;
    //执行订单操作
    OrderActivity.showDeletingDialog(this.activity);
    new Thread(this.activity.deleteTask).start();
  }
}
