/*
 * Sets a downloaded order image only if the ImageView still carries the tag it had when the
 * callback was built, so a recycled row keeps its current order's image.
 */
package com.fendevex.ldgai;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fendevex.image.ImageLoadListener;

//图片回调
final class OrderImageCallback implements ImageLoadListener
{
final OrderListAdapter adapter;
//发起下载时该行所属订单的标记
final Object tag;

//构造函数
OrderImageCallback(OrderListAdapter adapter)
{
this.adapter = adapter;
this.tag = adapter.imageView.getTag();
}

//重载回调事件
public final void onImageLoaded(Bitmap bitmap, ImageView imageView)
{	
//行已复用给别的订单时不设置
if (this.tag.equals(imageView.getTag()))
imageView.setImageBitmap(bitmap);
}
}
