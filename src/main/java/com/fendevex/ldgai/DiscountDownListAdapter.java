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
import com.fendevex.xmlparser.DiscountDownListParser.DownListItemInfo;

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

	public DiscountDownListAdapter(DiscountDownActivity paramDiscountDownActivity, Context paramContext)
	  {
	    this.activity = paramDiscountDownActivity;
	    this.context = paramContext;
	    this.layoutId = R.layout.discount_down_list_item;
	  }

	  //获取列表项数
	  public int getCount()
	  {
	    return this.activity.items.size();
	  }
	  //获取列表某一项
	  public Object getItem(int paramInt)
	  {
	    return this.activity.items.get(paramInt);
	  }
	  //获取列表某一项的ID
	  public long getItemId(int paramInt)
	  {
	    return paramInt;
	  }

	  //重载获取列表项视图事件
	  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	  {
		  
	    this.activity.imageLoader = new AsyncImageLoader();
	    LinearLayout localObject;
        if (paramView == null){
        	//布局
	        LinearLayout localLinearLayout = new LinearLayout(this.context);
	        LayoutInflater localLayoutInflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
	        //布局装载
	        localLayoutInflater.inflate(this.layoutId, localLinearLayout, true);
	        localObject = localLinearLayout;
        }else{
        	localObject = (LinearLayout)paramView;
        }
	      
	    //获取促销ID
	    int i = ((DownListItemInfo)this.activity.items.get(paramInt)).id;
	    //获取促销标题
	    String str1 = ((DownListItemInfo)this.activity.items.get(paramInt)).title;
	    //获取促销内容
	    String str2 = ((DownListItemInfo)this.activity.items.get(paramInt)).content;
	    
	    //获取图片链接
	    String str4 = ((DownListItemInfo)this.activity.items.get(paramInt)).imageUrl;
	    //获取开始时间
	    String[] arrayOfString1 = ((DownListItemInfo)this.activity.items.get(paramInt)).startTime.split(" ");
	    //获取结束时间
	    String[] arrayOfString2 = ((DownListItemInfo)this.activity.items.get(paramInt)).endTime.split(" ");
	    //获取到控件ID
	    this.titleView = ((TextView)((View)localObject).findViewById(R.id.discount_down_list_item_title));
	    this.summaryView = ((TextView)((View)localObject).findViewById(R.id.discount_down_list_item_summary));
	    this.priceView = ((TextView)((View)localObject).findViewById(R.id.discount_down_list_item_price));
	    this.stockView = ((TextView)((View)localObject).findViewById(R.id.discount_down_list_item_stock));
	    this.badgeView = ((TextView)((View)localObject).findViewById(R.id.discount_down_list_item_badge));
	    ImageView localImageView = (ImageView)((View)localObject).findViewById(R.id.discount_down_list_item_image);
	    localImageView.setScaleType(ImageView.ScaleType.FIT_XY);
	    //截取前15位数据作为summary显示
	    String str5;
	    
	    if (str2.length() <= 15){                                                  
	    	str5 = str2;
	    }else{
	      str5 = str2.substring(0, 15);
	    }
	    //设置控件内容
	    this.titleView.setText(str1);
	    this.summaryView.setText(str5);
	    this.priceView.setText(arrayOfString1[0] + " --");
	    this.stockView.setText(arrayOfString2[0]);
	    //加载本地图片
	    Bitmap localBitmap = LocalImageLoader.loadLocalImage("discountdown_list" + i, this.activity.imageCache, this.context);
	    //本地图片不为空，直接设置图片
	    if (localBitmap != null){
	      localImageView.setImageBitmap(localBitmap);
	    }
	    //否则，下载网络图片
	    else {
	        this.activity.imageLoader.loadImage("http://www.app-host.example" + str4, "discountdown_list" + i, localImageView, this.context, new DiscountDownImageCallback(this));
	    }
	    return localObject;
	  }
}
