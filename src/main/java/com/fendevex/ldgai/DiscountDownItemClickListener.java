package com.fendevex.ldgai;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fendevex.xmlparser.DiscountDownListParser.DownListItemInfo;

//点击事件
final class DiscountDownItemClickListener implements AdapterView.OnItemClickListener {
	final DiscountDownActivity activity;
	
	DiscountDownItemClickListener(DiscountDownActivity paramDiscountDownActivity)
	  {
	    this.activity = paramDiscountDownActivity;
	  }

	//重载点击事件处理器
	  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
	  {
	    //点击了某一条促销信息，跳到对应界面（列表位置含一个头部，故减一）
	    DownListItemInfo localDownListItemInfo = (DownListItemInfo)this.activity.items.get(paramInt-1);
	    Intent localIntent1 = new Intent(this.activity, DiscountDownMain.class);
	    localIntent1.putExtra("discount_list_item", localDownListItemInfo);
	    this.activity.startActivity(localIntent1);
	  }
}
