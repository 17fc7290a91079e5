package com.fendevex.ldgai;

import android.view.View;

//返回监听
final class OrderDetailsBackListener implements View.OnClickListener {
	final OrderDetailsActivity activity;
	
	OrderDetailsBackListener(OrderDetailsActivity paramOrderDetailsActivity)
	  {
	    this.activity = paramOrderDetailsActivity;
	  }

	public final void onClick(View paramView)
	  {
	    this.activity.finish();
	  }

}
