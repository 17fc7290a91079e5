/*
 * Stores the parsed payment order result from message code 2 on PaymentOrdersActivity and, when it
 * is not null, sets its items as the activity's orders.
 */
package com.fendevex.ldgai;

import android.os.Handler;
import android.os.Message;

import com.fendevex.xmlparser.AlipayOrderResult;

//处理程序
final class PaymentOrdersHandler extends Handler {
	final PaymentOrdersActivity activity;

	PaymentOrdersHandler(PaymentOrdersActivity activity)
	{
	this.activity = activity;
	}

	//重载消息处理，保存解析结果
	public final void handleMessage(Message msg)
	{
	if (msg.what == 2)
	{
	  this.activity.payInfoResult = ((AlipayOrderResult)msg.obj);
	  if (this.activity.payInfoResult != null){
	    this.activity.orders = this.activity.payInfoResult.items;
	  }
	}
	}
}
