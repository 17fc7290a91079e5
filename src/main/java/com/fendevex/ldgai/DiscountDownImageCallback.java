package com.fendevex.ldgai;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fendevex.image.ImageLoadListener;

//图片回调
final class DiscountDownImageCallback implements ImageLoadListener
{
  final DiscountDownListAdapter adapter;
 
  //构造函数
  DiscountDownImageCallback(DiscountDownListAdapter paramDiscountDownListAdapter)
  {
    this.adapter = paramDiscountDownListAdapter;
  }

  //重载回调事件
  public final void onImageLoaded(Bitmap paramBitmap, ImageView paramImageView)
  {	
    paramImageView.setImageBitmap(paramBitmap);
  }
}
