/*
 * Opens the rating screen for the shown order, passing its csid under the CSID key, which
 * ScoreActivity must read by the same name.
 */
package com.fendevex.ldgai;

import android.content.Intent;
import android.view.View;

//评分监听
final class OrderPayedScoreListener implements View.OnClickListener {
	final OrderPayedActivity activity;
	
	OrderPayedScoreListener(OrderPayedActivity activity)
	  {
	    this.activity = activity;
	  }

	//打开评分界面
	public final void onClick(View v)
	  {
	    Intent intent = new Intent(this.activity, ScoreActivity.class);
	    intent.putExtra("CSID", this.activity.orderItem.csid);
	    this.activity.startActivity(intent);
	  }
}
