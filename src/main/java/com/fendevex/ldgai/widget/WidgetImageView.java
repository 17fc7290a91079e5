package com.fendevex.ldgai.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class WidgetImageView extends ImageView {

	private Bitmap bitmap;

	public WidgetImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 回收资源
	 */
	private void recycleBitmap() {
		if (bitmap != null) {
			new BitmapRecycleTask(this, bitmap).execute();
		}
	}
	
	/**
	 * 从窗口移除时回收图片资源
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The view lets go of the bitmap first, so a later draw finds no recycled bitmap.
		setImageDrawable(null);
		recycleBitmap();
	}
	
	/**
	 * 添加Bitmap进ImageView时，先回收资源，再重新赋值
	 */
	@Override
	public void setImageBitmap(Bitmap bm) {
		// The new bitmap is shown first, and only then is the old one recycled, so the view never
		// draws a recycled bitmap. The bitmap already shown is not recycled.
		super.setImageBitmap(bm);
		if (bm != bitmap) {
			recycleBitmap();
		}
		bitmap = bm;
	}

}
