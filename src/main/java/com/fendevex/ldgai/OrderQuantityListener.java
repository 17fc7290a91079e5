/*
 * Handles the pay, decrease and increase buttons on OrderDetailsActivity by comparing the clicked
 * view with each. Pay starts orderTask on a new thread. The quantity buttons read the count from
 * countView and set the new count and a total equal to price times count.
 */
package com.fendevex.ldgai;

import android.view.View;

//数量监听
final class OrderQuantityListener implements View.OnClickListener {
	final OrderDetailsActivity activity;
	
	//构造函数
	OrderQuantityListener(OrderDetailsActivity activity){
		this.activity = activity;
	  }

	public final void onClick(View v)
	  {
	    if (v == this.activity.payButton)
	      new Thread(this.activity.orderTask).start();
	    if (v == this.activity.decreaseView)
	    {
	      this.activity.quantity = Integer.parseInt(this.activity.countView.getText().toString());
	      // Decrease stops at 1, so a count of 2 with price 9.9 becomes 1 with total "9.9".
	      if (1 < this.activity.quantity)
	      {
	        this.activity.totalPrice = ((float) (this.activity.price * (-1 + this.activity.quantity))) + "";
	        this.activity.quantityText = (-1 + this.activity.quantity) + "";
	        this.activity.countView.setText(this.activity.quantityText);
	        this.activity.totalView.setText(this.activity.totalPrice + " 元");
	      }
	    }
	    if (v == this.activity.increaseView)
	    {
	      this.activity.quantity = Integer.parseInt(this.activity.countView.getText().toString());
	      this.activity.totalPrice = ((float) (this.activity.price * (1 + this.activity.quantity))) + "";
	      this.activity.quantityText = (1 + this.activity.quantity) + "";
	      this.activity.countView.setText(this.activity.quantityText);
	      this.activity.totalView.setText(this.activity.totalPrice + " 元");
	    }
	  }
}
