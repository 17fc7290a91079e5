/*
 * Opens the detail screen for a tapped discount row, mapping the list position to the activity's
 * items list, so tapping the first data row (position 1) reads items[0].
 */
package com.fendevex.ldgai;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fendevex.xmlparser.DiscountDownListParser.DownListItemInfo;

//点击事件
final class DiscountDownItemClickListener implements AdapterView.OnItemClickListener {
	final DiscountDownActivity activity;
	
	DiscountDownItemClickListener(DiscountDownActivity activity)
	  {
	    this.activity = activity;
	  }

	//重载点击事件处理器
	  public final void onItemClick(AdapterView parent, View view, int position, long id)
	  {
	    //点击了某一条促销信息，跳到对应界面（列表位置含一个头部，故减一）
	    DownListItemInfo item = this.activity.items.get(position-1);
	    // The item travels under the key discount_list_item, which DiscountDownMain must read with
	    // the same key; putExtra accepts it only as a Serializable or Parcelable.
	    Intent intent = new Intent(this.activity, DiscountDownMain.class);
	    intent.putExtra("discount_list_item", item);
	    this.activity.startActivity(intent);
	  }
}
