package com.fendevex.ldgai;

import android.view.View;

//返回监听
final class PaymentOrdersBackListener implements View.OnClickListener {
	final PaymentOrdersActivity activity;

	PaymentOrdersBackListener(PaymentOrdersActivity paramPaymentOrdersActivity)
	{
		this.activity = paramPaymentOrdersActivity;
	}

	public final void onClick(View paramView)
	{
		this.activity.finish();
	}
}
