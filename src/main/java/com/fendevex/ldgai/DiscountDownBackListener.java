/*
 * Closes the discount list screen when its back view is clicked, by finishing the activity given
 * to the constructor.
 */
package com.fendevex.ldgai;

import android.view.View;

//返回监听
final class DiscountDownBackListener implements View.OnClickListener {
	final DiscountDownActivity activity;

	//构造函数
	DiscountDownBackListener(DiscountDownActivity activity)
	  {
	    this.activity = activity;
	  }

	//重载点击事件
	  public final void onClick(View view)
	  {
	    this.activity.finish();
	  }
}
