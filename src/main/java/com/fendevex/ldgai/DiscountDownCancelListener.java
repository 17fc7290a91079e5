package com.fendevex.ldgai;

import android.content.DialogInterface;

//取消监听
final class DiscountDownCancelListener implements DialogInterface.OnClickListener {
	final DiscountDownActivity activity;

	DiscountDownCancelListener(DiscountDownActivity paramDiscountDownActivity)
	  {
	    this.activity = paramDiscountDownActivity;
	  }

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	  {
	  }
}
