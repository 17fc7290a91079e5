package com.fendevex.ldgai;

import android.view.View;

//数量监听
final class OrderQuantityListener implements View.OnClickListener {
	final OrderDetailsActivity activity;
	
	//构造函数
	OrderQuantityListener(OrderDetailsActivity paramOrderDetailsActivity){
		this.activity = paramOrderDetailsActivity;
	  }

	public final void onClick(View paramView)
	  {
	    if (paramView == this.activity.payButton)
	      new Thread(this.activity.orderTask).start();
	    if (paramView == this.activity.decreaseView)
	    {
	      this.activity.quantity = Integer.parseInt(this.activity.countView.getText().toString());
	      if (1 < this.activity.quantity)
	      {
	        this.activity.totalPrice = ((float) (this.activity.price * (-1 + this.activity.quantity))) + "";
	        this.activity.quantityText = (-1 + this.activity.quantity) + "";
	        this.activity.countView.setText(this.activity.quantityText);
	        this.activity.totalView.setText(this.activity.totalPrice + " 元");
	      }
	    }
	    if (paramView == this.activity.increaseView)
	    {
	      this.activity.quantity = Integer.parseInt(this.activity.countView.getText().toString());
	      this.activity.totalPrice = ((float) (this.activity.price * (1 + this.activity.quantity))) + "";
	      this.activity.quantityText = (1 + this.activity.quantity) + "";
	      this.activity.countView.setText(this.activity.quantityText);
	      this.activity.totalView.setText(this.activity.totalPrice + " 元");
	    }
	  }
}
