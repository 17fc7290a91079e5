package com.fendevex.ldgai;

import android.os.Looper;

import com.fendevex.xmlparser.TuangouAlipayParser;
import com.fendevex.xmlparser.XmlStreamParser;

//加载订单支付信息线程
final class PaymentOrdersTask implements Runnable {
	final PaymentOrdersActivity activity;

	PaymentOrdersTask(PaymentOrdersActivity activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		Looper.prepare();
		this.activity.responseParser = new XmlStreamParser();
		// runs before onResume reads the extras, so it reads the order from the intent itself
		String url = "http://www.service-host.example/webservice.asmx/OrderPayInfo?key=YOUR_API_KEY&OID="
				+ this.activity.getIntent().getIntExtra("oid", 0) + "&TransactionID=" + this.activity.getIntent().getStringExtra("onum");
		this.activity.responseParser.load(url, new TuangouAlipayParser(), this.activity.handler, 2);
	}
}
