/*
 * Closes the paid-order screen by finishing OrderPayedActivity when its back view is clicked.
 */
package com.fendevex.ldgai;

import android.view.View;

//返回监听
final class OrderPayedBackListener implements View.OnClickListener {
	final OrderPayedActivity activity;
	
	OrderPayedBackListener(OrderPayedActivity activity)
	  {
	    this.activity = activity;
	  }

	public final void onClick(View v)
	  {
	    this.activity.finish();
	  }
}
