/*
 * Builds an order string from the first parsed OrderInfo and hands it to a new PaymentAdapter. A
 * true result toasts 支付成功 and closes the screen; false leaves it open with 订单未支付.
 */
package com.fendevex.ldgai;

import android.view.View;
import android.widget.Toast;

import com.fendevex.payment.PaymentAdapter;
import com.fendevex.xmlparser.TuangouAlipayParser;

//支付监听：把订单的支付信息交给支付服务
final class PaymentOrdersClickListener implements View.OnClickListener {
	final PaymentOrdersActivity activity;

	PaymentOrdersClickListener(PaymentOrdersActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		String orderInfo = "";
		// With no parsed orders, the string stays empty and is still passed to pay.
		if (!this.activity.orders.isEmpty())
		{
			TuangouAlipayParser.OrderInfo info = (TuangouAlipayParser.OrderInfo) this.activity.orders.get(0);
			// Fields are joined raw as key=value pairs in a fixed order, for example
			// partner=P&seller=S&out_trade_no=N, on through charset.
			orderInfo = "partner=" + info.partner + "&seller=" + info.seller + "&out_trade_no=" + info.outTradeNo
					+ "&subject=" + info.subject + "&body=" + info.body + "&total_fee=" + info.totalFee
					+ "&notify_url=" + info.notifyUrl + "&charset=" + info.charset;
		}
		// Each click replaces any earlier PaymentAdapter with a fresh one.
		this.activity.adapter = new PaymentAdapter();
		if (this.activity.adapter.pay(orderInfo))
		{
			Toast.makeText(this.activity, "支付成功！", Toast.LENGTH_SHORT).show();
			this.activity.finish();
		}
		else
		{
			Toast.makeText(this.activity, "订单未支付！", Toast.LENGTH_SHORT).show();
		}
	}
}
