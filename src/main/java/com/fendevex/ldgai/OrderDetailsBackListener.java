/*
 * Closes the order details screen by finishing that activity when its back view is clicked.
 */
package com.fendevex.ldgai;

import android.view.View;

//返回监听
final class OrderDetailsBackListener implements View.OnClickListener {
	final OrderDetailsActivity activity;
	
	OrderDetailsBackListener(OrderDetailsActivity activity)
	  {
	    this.activity = activity;
	  }

	public final void onClick(View v)
	  {
	    this.activity.finish();
	  }

}
