/*
 * Confirming a delete sets loadMode to 1, shows the delete progress and runs deleteRunnable on a
 * new thread. The delete handler sets loadMode back to 0 if the delete fails.
 */
package com.fendevex.ldgai;

import android.content.DialogInterface;

//确认删除监听
final class DiscountDownDeleteListener implements DialogInterface.OnClickListener {
	final DiscountDownActivity activity;

	DiscountDownDeleteListener(DiscountDownActivity activity)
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
