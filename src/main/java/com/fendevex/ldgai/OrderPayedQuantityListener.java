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
	    if (paramView == this.activity.productImage)
	    {
	      this.activity.statusCode = Integer.parseInt(this.activity.orderNoView.getText().toString());
	      if (1 < this.activity.statusCode)
	      {
	        this.activity.phoneText = ((float) (Double.parseDouble(this.activity.orderItem.unitPrice) * (-1 + this.activity.statusCode)) + "");
	        this.activity.addressText = (-1 + this.activity.statusCode + "");
	        this.activity.orderNoView.setText(this.activity.addressText);
	        this.activity.expireView.setText(this.activity.phoneText + " 元");
	      }
	    }
	    if (paramView == this.activity.shareImage)
	    {
	      this.activity.statusCode = Integer.parseInt(this.activity.orderNoView.getText().toString());
	      this.activity.phoneText = ((float) (Double.parseDouble(this.activity.orderItem.unitPrice) * (1 + this.activity.statusCode)) + "");
	      this.activity.addressText = (1 + this.activity.statusCode + "");
	      this.activity.orderNoView.setText(this.activity.addressText);
	      this.activity.expireView.setText(this.activity.phoneText + " 元");
	    }
	    //未支付订单去支付
	    if (paramView == this.activity.payButton)
	    {
	      Intent localIntent = new Intent(this.activity, PaymentOrdersActivity.class);
	      localIntent.putExtra("price", Double.parseDouble(this.activity.orderItem.unitPrice));
	      localIntent.putExtra("name", this.activity.orderItem.title);
	      localIntent.putExtra("num", Integer.parseInt(this.activity.orderNoView.getText().toString()));
	      localIntent.putExtra("all_price", this.activity.expireView.getText().toString());
	      localIntent.putExtra("onum", this.activity.orderItem.orderNumber);
	      localIntent.putExtra("oid", this.activity.orderItem.orderId);
	      this.activity.startActivity(localIntent);
	    }
	  }
}
