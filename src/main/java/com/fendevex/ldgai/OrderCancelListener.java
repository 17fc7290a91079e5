package com.fendevex.ldgai;

import android.content.DialogInterface;

//取消监听
final class OrderCancelListener implements DialogInterface.OnClickListener {
	final OrderActivity activity;

	OrderCancelListener(OrderActivity paramOrderActivity)
	  {
	    this.activity = paramOrderActivity;
	  }

	  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	  {
	  }
}
