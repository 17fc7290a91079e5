package com.fendevex.ldgai.activity;

import android.view.View;

//数量监听
final class OrderPayedQuantityListener implements View.OnClickListener {
	final OrderPayedActivity activity;
	
	//构造函数
	OrderPayedQuantityListener(OrderPayedActivity paramOrderPayedActivity){
		this.activity = paramOrderPayedActivity;
	  }

	public final void onClick(View paramView)
	  {
	    if (paramView == this.activity.callImage)
	    {
	      this.activity.itemIndex = Integer.parseInt(this.activity.remarkView.getText().toString());
	      if (1 < this.activity.itemIndex)
	      {
	        this.activity.orderNo = ((float) (Double.parseDouble(this.activity.orderItem.unitPrice) * (-1 + this.activity.itemIndex)) + "");
	        this.activity.payNo = (-1 + this.activity.itemIndex + "");
	        this.activity.remarkView.setText(this.activity.payNo);
	        this.activity.priceView.setText(this.activity.orderNo + " 元");
	      }
	    }
	    if (paramView == this.activity.mapImage)
	    {
	      this.activity.itemIndex = Integer.parseInt(this.activity.remarkView.getText().toString());
	      this.activity.orderNo = ((float) (Double.parseDouble(this.activity.orderItem.unitPrice) * (1 + this.activity.itemIndex)) + "");
	      this.activity.payNo = (1 + this.activity.itemIndex + "");
	      this.activity.remarkView.setText(this.activity.payNo);
	      this.activity.priceView.setText(this.activity.orderNo + " 元");
	    }
	  }
}
