/*
 * Receives a bitmap from the async image loader that the discount list adapter starts, and sets it
 * on the ImageView the loader passes back.
 */
package com.fendevex.ldgai;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fendevex.image.ImageLoadListener;

//图片回调
final class DiscountDownImageCallback implements ImageLoadListener
{
  final DiscountDownListAdapter adapter;
 
  //构造函数
  DiscountDownImageCallback(DiscountDownListAdapter adapter)
  {
    this.adapter = adapter;
  }

  //重载回调事件
  public final void onImageLoaded(Bitmap bitmap, ImageView imageView)
  {	
    imageView.setImageBitmap(bitmap);
  }
}
