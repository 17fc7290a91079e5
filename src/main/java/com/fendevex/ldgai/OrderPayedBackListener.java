package com.fendevex.ldgai;

import android.view.View;

//返回监听
final class OrderPayedBackListener implements View.OnClickListener {
	final OrderPayedActivity activity;
	
	OrderPayedBackListener(OrderPayedActivity paramOrderPayedActivity)
	  {
	    this.activity = paramOrderPayedActivity;
	  }

	public final void onClick(View paramView)
	  {
	    this.activity.finish();
	  }
}
