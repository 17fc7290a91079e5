package com.fendevex.ldgai;

import android.content.Intent;
import android.view.View;

//评分监听
final class OrderPayedScoreListener implements View.OnClickListener {
	final OrderPayedActivity activity;
	
	OrderPayedScoreListener(OrderPayedActivity paramOrderPayedActivity)
	  {
	    this.activity = paramOrderPayedActivity;
	  }

	//打开评分界面
	public final void onClick(View paramView)
	  {
	    Intent localIntent = new Intent(this.activity, ScoreActivity.class);
	    localIntent.putExtra("CSID", this.activity.orderItem.csid);
	    this.activity.startActivity(localIntent);
	  }
}
