/*
 * Builds each row of the order list from OrderActivity's orderItems. getView reuses or inflates a
 * row, copies the order's fields into item fields on the activity, and then fills the name, date,
 * quantity, amount and a colored status label. The image comes from a local copy keyed OID plus
 * the order id, or otherwise from an async download. The row's ImageView is tagged with that same
 * key, so that OrderImageCallback can drop an image that arrives after the row has moved on to
 * another order.
 */
package com.fendevex.ldgai;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendevex.image.AsyncImageLoader;
import com.fendevex.image.LocalImageLoader;
import com.fendevex.xmlparser.TuangouDingdanParser.DingdanItemInfo;

//订单列表适配器
final class OrderListAdapter extends BaseAdapter {
	//布局ID
	int layoutId;
	Context context;
//控件声明
ImageView imageView;
TextView nameView;
TextView dateView;
TextView payAmountView;
TextView statusView;
TextView quantityView;
final OrderActivity activity;

public OrderListAdapter(OrderActivity activity, Context context)
{
  this.activity = activity;
  this.context = context;
  this.layoutId = R.layout.order_dingdanlist_item;
}

//获取列表项数
public int getCount()
{
  return this.activity.orderItems.size();
}
//获取列表某一项
public Object getItem(int position)
{
  return this.activity.orderItems.get(position);
}
//获取列表某一项的ID
public long getItemId(int position)
{
  return position;
}

//重载获取列表项视图事件
public View getView(int position, View convertView, ViewGroup parent)
{
	// Each call replaces the activity's imageLoader with a new AsyncImageLoader, and the download
	// below uses that instance.
	this.activity.imageLoader = new AsyncImageLoader();
	LinearLayout row;

    if (convertView == null){
    	//布局
        row = new LinearLayout(this.context);
        LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //布局装载
        inflater.inflate(this.layoutId, row, true);
    }else{
    	row = (LinearLayout)convertView;
    }
 
  //获取到控件ID
  this.imageView = ((ImageView)row.findViewById(R.id.order_dingdanlist_item_image));
  this.nameView = ((TextView)row.findViewById(R.id.order_dingdanlist_item_name));
  this.dateView = ((TextView)row.findViewById(R.id.order_dingdanlist_item_date));
  this.quantityView = ((TextView)row.findViewById(R.id.order_dingdanlist_item_quantity));
  this.payAmountView = ((TextView)row.findViewById(R.id.order_dingdanlist_item_totalprice));
  this.statusView = ((TextView)row.findViewById(R.id.order_dingdanlist_item_status));
  this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
  //获取订单ID
  this.activity.itemId = ((DingdanItemInfo)this.activity.orderItems.get(position)).orderId;
  //获取订单时间
  this.activity.itemDate = ((DingdanItemInfo)this.activity.orderItems.get(position)).date;
  //获取订单名字
  this.activity.itemName = ((DingdanItemInfo)this.activity.orderItems.get(position)).title;
  //设置订单数量
  this.activity.itemQuantity = ((DingdanItemInfo)this.activity.orderItems.get(position)).quantity;
  //获取支付金额
  this.activity.itemAmount = ((DingdanItemInfo)this.activity.orderItems.get(position)).amount;
  //获取不带http头的图片url
  this.activity.itemImageUrl = ((DingdanItemInfo)this.activity.orderItems.get(position)).imageUrl;
  //获取支付状态
  this.activity.itemStatus = ((DingdanItemInfo)this.activity.orderItems.get(position)).status;
  //行视图复用时，标记当前订单，迟到的图片回调据此丢弃
  this.imageView.setTag("OID" + this.activity.itemId);
  //设置名字
  this.nameView.setText(this.activity.itemName);
  //设置日期
  this.dateView.setText("订单日期：" + this.activity.itemDate);
  //设置数量
  this.quantityView.setText(this.activity.itemQuantity);
  //设置总金额
  this.payAmountView.setText(this.activity.itemAmount);
  //未支付状态
  if (this.activity.itemStatus ==1)
  {
    //设置标签
    this.statusView.setTextColor(Color.rgb(180, 72, 65));
    //设置内容为未支付
    this.statusView.setText("未支付");
  }
  //同上
  if (this.activity.itemStatus ==2)
  {
    // Status 2 is shown as paid in green; any status other than 1, 2 or 5 leaves the label as the
    // row last had it.
    this.statusView.setTextColor(Color.rgb(1, 123, 7));
    this.statusView.setText("已支付");
  }
//  同上
  if (this.activity.itemStatus ==5)
  {
    // Status 5 is shown as refunded in grey.
    this.statusView.setTextColor(Color.rgb(102, 102, 102));
    this.statusView.setText("已退款");
  }
  //加载本地图片
  Bitmap bitmap = LocalImageLoader.loadLocalImage("OID" + this.activity.itemId, this.activity.imageDir, this.context);
  //本地图片不为空，直接设置图片
  if (bitmap != null){
    this.imageView.setImageBitmap(bitmap);
  }
  //否则，下载网络图片
  else {
      // On a cache miss the stored relative image URL is joined to the fixed host and fetched
      // under OID plus id; the callback is made after setTag above, so it captures this order's
      // tag.
      this.activity.imageLoader.loadImage("http://www.app-host.example" + this.activity.itemImageUrl, "OID" + this.activity.itemId, this.imageView, this.context, new OrderImageCallback(this));
  }
  return row;
}
}
