/*
 * One listener serves the decrease, increase and pay buttons of OrderPayedActivity, telling them
 * apart by comparing the clicked view. The quantity buttons read the current count back from
 * quantityView, so that text is the real state, and set the total to unit price times the new
 * count. Pay opens PaymentOrdersActivity with the order's price, name, count, total text and order
 * ids.
 */
package com.fendevex.ldgai;

import android.content.Intent;
import android.view.View;

//数量监听
final class OrderPayedQuantityListener implements View.OnClickListener {
	final OrderPayedActivity activity;
	
	//构造函数
	OrderPayedQuantityListener(OrderPayedActivity activity){
		this.activity = activity;
	  }

	public final void onClick(View v)
	  {
	    if (v == this.activity.decreaseView)
	    {
	      this.activity.quantity = Integer.parseInt(this.activity.quantityView.getText().toString());
	      // The count never goes below 1: from 3 it becomes 2 with total unitPrice times 2, while
	      // at 1 nothing changes.
	      if (1 < this.activity.quantity)
	      {
	        // The double product is narrowed to float before becoming text, so 12.5 times 2 shows
	        // as "25.0".
	        this.activity.totalPrice = ((float) (Double.parseDouble(this.activity.orderItem.unitPrice) * (-1 + this.activity.quantity)) + "");
	        this.activity.quantityText = (-1 + this.activity.quantity + "");
	        this.activity.quantityView.setText(this.activity.quantityText);
	        this.activity.totalPriceView.setText(this.activity.totalPrice + " 元");
	      }
	    }
	    if (v == this.activity.increaseView)
	    {
	      this.activity.quantity = Integer.parseInt(this.activity.quantityView.getText().toString());
	      // Increase has no upper bound.
	      this.activity.totalPrice = ((float) (Double.parseDouble(this.activity.orderItem.unitPrice) * (1 + this.activity.quantity)) + "");
	      this.activity.quantityText = (1 + this.activity.quantity + "");
	      this.activity.quantityView.setText(this.activity.quantityText);
	      this.activity.totalPriceView.setText(this.activity.totalPrice + " 元");
	    }
	    //未支付订单去支付
	    if (v == this.activity.payButton)
	    {
	      Intent intent = new Intent(this.activity, PaymentOrdersActivity.class);
	      intent.putExtra("price", Double.parseDouble(this.activity.orderItem.unitPrice));
	      intent.putExtra("name", this.activity.orderItem.title);
	      intent.putExtra("num", Integer.parseInt(this.activity.quantityView.getText().toString()));
	      // all_price is sent as the displayed text, including the " 元" suffix once a quantity
	      // button has set it.
	      intent.putExtra("all_price", this.activity.totalPriceView.getText().toString());
	      intent.putExtra("onum", this.activity.orderItem.orderNumber);
	      intent.putExtra("oid", this.activity.orderItem.orderId);
	      this.activity.startActivity(intent);
	    }
	  }
}
