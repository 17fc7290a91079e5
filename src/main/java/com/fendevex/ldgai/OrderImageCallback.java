package com.fendevex.ldgai;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fendevex.image.ImageLoadListener;

//图片回调
final class OrderImageCallback implements ImageLoadListener
{
final OrderListAdapter adapter;

//构造函数
OrderImageCallback(OrderListAdapter paramOrderListAdapter)
{
this.adapter = paramOrderListAdapter;
}

//重载回调事件
public final void onImageLoaded(Bitmap paramBitmap, ImageView paramImageView)
{	
paramImageView.setImageBitmap(paramBitmap);
}
}
