package com.fendevex.ldgai;

import android.content.DialogInterface;

//重试监听
final class DiscountDownRetryListener implements DialogInterface.OnClickListener {
	final DiscountDownActivity activity;

	DiscountDownRetryListener(DiscountDownActivity activity)
	  {
	    this.activity = activity;
	  }

	//重载点击事件
	  public final void onClick(DialogInterface dialog, int which)
	  {
	    this.activity.loadMode = 1;
	    //重新获取数据
	    DiscountDownActivity.showDeleteProgress(this.activity);
	    new Thread(this.activity.deleteRunnable).start();
	  }
}
