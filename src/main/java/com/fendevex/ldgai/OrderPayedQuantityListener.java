package com.fendevex.ldgai;

import android.content.Intent;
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
	    if (paramView == this.activity.decreaseView)
	    {
	      this.activity.quantity = Integer.parseInt(this.activity.quantityView.getText().toString());
	      if (1 < this.activity.quantity)
	      {
	        this.activity.totalPrice = ((float) (Double.parseDouble(this.activity.orderItem.unitPrice) * (-1 + this.activity.quantity)) + "");
	        this.activity.quantityText = (-1 + this.activity.quantity + "");
	        this.activity.quantityView.setText(this.activity.quantityText);
	        this.activity.totalPriceView.setText(this.activity.totalPrice + " 元");
	      }
	    }
	    if (paramView == this.activity.increaseView)
	    {
	      this.activity.quantity = Integer.parseInt(this.activity.quantityView.getText().toString());
	      this.activity.totalPrice = ((float) (Double.parseDouble(this.activity.orderItem.unitPrice) * (1 + this.activity.quantity)) + "");
	      this.activity.quantityText = (1 + this.activity.quantity + "");
	      this.activity.quantityView.setText(this.activity.quantityText);
	      this.activity.totalPriceView.setText(this.activity.totalPrice + " 元");
	    }
	    //未支付订单去支付
	    if (paramView == this.activity.payButton)
	    {
	      Intent localIntent = new Intent(this.activity, PaymentOrdersActivity.class);
	      localIntent.putExtra("price", Double.parseDouble(this.activity.orderItem.unitPrice));
	      localIntent.putExtra("name", this.activity.orderItem.title);
	      localIntent.putExtra("num", Integer.parseInt(this.activity.quantityView.getText().toString()));
	      localIntent.putExtra("all_price", this.activity.totalPriceView.getText().toString());
	      localIntent.putExtra("onum", this.activity.orderItem.orderNumber);
	      localIntent.putExtra("oid", this.activity.orderItem.orderId);
	      this.activity.startActivity(localIntent);
	    }
	  }
}
