/*
 * Dialog button listener bound to the discount list activity; a click on it runs no code of its
 * own.
 */
package com.fendevex.ldgai;

import android.content.DialogInterface;

//取消监听
final class DiscountDownCancelListener implements DialogInterface.OnClickListener {
	final DiscountDownActivity activity;

	DiscountDownCancelListener(DiscountDownActivity activity)
	  {
	    this.activity = activity;
	  }

	public final void onClick(DialogInterface dialog, int which)
	  {
	  }
}
