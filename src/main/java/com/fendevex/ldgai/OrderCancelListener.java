/*
 * Dialog button listener for the order list screen; a click on it runs no code of its own.
 */
package com.fendevex.ldgai;

import android.content.DialogInterface;

//取消监听
final class OrderCancelListener implements DialogInterface.OnClickListener {
	final OrderActivity activity;

	OrderCancelListener(OrderActivity activity)
	  {
	    this.activity = activity;
	  }

	  public final void onClick(DialogInterface dialog, int which)
	  {
	  }
}
