/*
 * On click, passes the shown order's phone number to OrderPayedActivity.dial.
 */
package com.fendevex.ldgai;

import android.view.View;

//订单项操作监听
final class OrderPayedActionListener implements View.OnClickListener {
	final OrderPayedActivity activity;
	
	OrderPayedActionListener(OrderPayedActivity activity)
	  {
	    this.activity = activity;
	  }

	//重载点击事件
	public final void onClick(View v)
	  {
	    OrderPayedActivity.dial(this.activity, this.activity.orderItem.phone);
	  }
}
