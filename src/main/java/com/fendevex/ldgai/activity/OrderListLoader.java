package com.fendevex.ldgai.activity;

import android.os.Looper;

import com.fendevex.xmlparser.TuangouDingdanParser;
import com.fendevex.xmlparser.XmlStreamParser;

//更新动态列表线程
final class OrderListLoader implements Runnable {
	final OrderActivity activity;

	OrderListLoader(OrderActivity paramOrderActivity)
	  {
	    this.activity = paramOrderActivity;
	  }

	  public final void run()
	  {
	    Looper.prepare();
	    this.activity.page = (1 + this.activity.page);
	    this.activity.streamParser = new XmlStreamParser();
	    
	    if (this.activity.loadMode == 0)
      {
	      this.activity.streamParser.load("http://www.service-host.example/webservice.asmx/orderDisplay?key=YOUR_API_KEY&type=" + this.activity.orderType  + "&page=" + this.activity.page + "&userid=" + this.activity.userId, new TuangouDingdanParser(), this.activity.listHandler, 1);
}
	    else
	    {
	      this.activity.streamParser.load("http://www.service-host.example/webservice.asmx/orderDisplay?key=YOUR_API_KEY&type=" + this.activity.orderType + "&page=" + this.activity.page + "&userid=" + this.activity.userId, new TuangouDingdanParser(), this.activity.listHandler, 2);
	    }
	  }

}
