package com.fendevex.ldgai.activity;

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
	    if (paramView == this.activity.submitButton)
	      new Thread(this.activity.submitTask).start();
	    if (paramView == this.activity.minusButton)
	    {
	      this.activity.quantity = Integer.parseInt(this.activity.quantityView.getText().toString());
	      if (1 < this.activity.quantity)
	      {
	        this.activity.totalPrice = ((float) (this.activity.unitPrice * (-1 + this.activity.quantity))) + "";
	        this.activity.quantityText = (-1 + this.activity.quantity) + "";
	        this.activity.quantityView.setText(this.activity.quantityText);
	        this.activity.totalPriceView.setText(this.activity.totalPrice + " 元");
	      }
	    }
	    if (paramView == this.activity.plusButton)
	    {
	      this.activity.quantity = Integer.parseInt(this.activity.quantityView.getText().toString());
	      this.activity.totalPrice = ((float) (this.activity.unitPrice * (1 + this.activity.quantity))) + "";
	      this.activity.quantityText = (1 + this.activity.quantity) + "";
	      this.activity.quantityView.setText(this.activity.quantityText);
	      this.activity.totalPriceView.setText(this.activity.totalPrice + " 元");
	    }
	  }
}
