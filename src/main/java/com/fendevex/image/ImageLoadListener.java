/*
 * Callback that receives a loaded bitmap, which may be null, together with its target view.
 */
package com.fendevex.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

public abstract interface ImageLoadListener {
	public abstract void onImageLoaded(Bitmap bitmap, ImageView imageView);
}
