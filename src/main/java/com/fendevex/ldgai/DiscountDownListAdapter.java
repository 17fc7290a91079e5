/*
 * Feeds the discount list view from the items list held by DiscountDownActivity, so count, item
 * lookup and row content all read that one shared list. getView reuses or inflates a LinearLayout
 * row, then fills in the title, a summary of up to 15 characters and the first parts of the start
 * and end times. It then shows a locally cached bitmap or asks an async loader to download one,
 * both under the key discountdown_list plus the item id.
 */
package com.fendevex.ldgai;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendevex.image.AsyncImageLoader;
import com.fendevex.image.LocalImageLoader;

//促销列表适配器
final class DiscountDownListAdapter extends BaseAdapter {
	//布局ID
	int layoutId;
	Context context;
	//控件声明
	TextView priceView;
	TextView stockView;
	TextView summaryView;
	TextView titleView;
	TextView badgeView;
	final DiscountDownActivity activity;

	public DiscountDownListAdapter(DiscountDownActivity activity, Context context)
	  {
	    this.activity = activity;
	    this.context = context;
	    this.layoutId = R.layout.discount_down_list_item;
	  }

	  //获取列表项数
	  public int getCount()
	  {
	    return this.activity.items.size();
	  }
	  //获取列表某一项
	  public Object getItem(int position)
	  {
	    return this.activity.items.get(position);
	  }
	  //获取列表某一项的ID
	  public long getItemId(int position)
	  {
	    // The position doubles as the row id, since items carry no id used by the list.
	    return position;
	  }

	  //重载获取列表项视图事件
	  public View getView(int position, View convertView, ViewGroup parent)
	  {
		  
	    // Every getView call stores a new AsyncImageLoader on the activity, replacing the previous
	    // one, and the download below goes through it.
	    this.activity.imageLoader = new AsyncImageLoader();
	    LinearLayout row;
        // A null convertView means no recycled row is available, so a new LinearLayout wraps the
        // inflated item layout; otherwise the recycled row is used as is.
        if (convertView == null){
        	//布局
	        row = new LinearLayout(this.context);
	        LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        //布局装载
	        inflater.inflate(this.layoutId, row, true);
        }else{
        	row = (LinearLayout)convertView;
        }
	      
	    //获取促销ID
	    int id = this.activity.items.get(position).id;
	    //获取促销标题
	    String title = this.activity.items.get(position).title;
	    //获取促销内容
	    String content = this.activity.items.get(position).content;
	    
	    //获取图片链接
	    String imageUrl = this.activity.items.get(position).imageUrl;
	    //获取开始时间
	    String[] startParts = this.activity.items.get(position).startTime.split(" ");
	    //获取结束时间
	    String[] endParts = this.activity.items.get(position).endTime.split(" ");
	    //获取到控件ID
	    this.titleView = (TextView)row.findViewById(R.id.discount_down_list_item_title);
	    this.summaryView = (TextView)row.findViewById(R.id.discount_down_list_item_summary);
	    this.priceView = (TextView)row.findViewById(R.id.discount_down_list_item_price);
	    this.stockView = (TextView)row.findViewById(R.id.discount_down_list_item_stock);
	    this.badgeView = (TextView)row.findViewById(R.id.discount_down_list_item_badge);
	    ImageView imageView = (ImageView)row.findViewById(R.id.discount_down_list_item_image);
	    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
	    //截取前15位数据作为summary显示
	    String summary;
	    
	    // Content of 15 characters or fewer is shown whole; longer text is cut to characters 0 to
	    // 14.
	    if (content.length() <= 15){                                                  
	    	summary = content;
	    }else{
	      summary = content.substring(0, 15);
	    }
	    //设置控件内容
	    this.titleView.setText(title);
	    this.summaryView.setText(summary);
	    // Only the text before the first space of each time string is shown, so for a "day time"
	    // value only the day part appears; the price and stock views carry start and end.
	    this.priceView.setText(startParts[0] + " --");
	    this.stockView.setText(endParts[0]);
	    //加载本地图片
	    Bitmap bitmap = LocalImageLoader.loadLocalImage("discountdown_list" + id, this.activity.imageCache, this.context);
	    //本地图片不为空，直接设置图片
	    if (bitmap != null){
	      imageView.setImageBitmap(bitmap);
	    }
	    //否则，下载网络图片
	    else {
	        // On a cache miss the item's relative image URL is joined to the fixed host and
	        // fetched under the same discountdown_list key that the cache lookup uses.
	        this.activity.imageLoader.loadImage("http://www.app-host.example" + imageUrl, "discountdown_list" + id, imageView, this.context, new DiscountDownImageCallback(this));
	    }
	    return row;
	  }
}
