/*
 * Calls finish on PaymentOrdersActivity when its back view is clicked.
 */
package com.fendevex.ldgai;

import android.view.View;

//返回监听
final class PaymentOrdersBackListener implements View.OnClickListener {
	final PaymentOrdersActivity activity;

	PaymentOrdersBackListener(PaymentOrdersActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		this.activity.finish();
	}
}
