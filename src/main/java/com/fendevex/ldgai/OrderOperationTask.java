/*
 * Sends an operation request for the selected order on a worker thread, parses the error-flag
 * reply and posts it to refreshHandler with code 1.
 */
package com.fendevex.ldgai;

import android.os.Looper;

import com.fendevex.xmlparser.ErrorFlagParser;
import com.fendevex.xmlparser.XmlStreamParser;

//删除订单线程
final class OrderOperationTask implements Runnable {
	final OrderActivity activity;

	OrderOperationTask(OrderActivity activity)
	  {
	    this.activity = activity;
	  }

	  public final void run()
	  {
	    Looper.prepare();
        this.activity.listParser = new XmlStreamParser();
	    // selectedId and selectedOrderNo must be set on the activity before this task starts.
	    String url = "http://www.service-host.example/webservice.asmx/OrderOperation?key=YOUR_API_KEY&OID=" + this.activity.selectedId + "&type=4&TransactionID="+ this.activity.selectedOrderNo;
	    this.activity.listParser.load(url, new ErrorFlagParser(), this.activity.refreshHandler, 1);
	  }
}
