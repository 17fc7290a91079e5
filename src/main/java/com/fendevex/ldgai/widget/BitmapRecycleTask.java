/*
 * Background task that recycles one bitmap off the main thread; the image view passes it here only
 * after it has stopped displaying it.
 */
package com.fendevex.ldgai.widget;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

final class BitmapRecycleTask extends AsyncTask<Object, Integer, Object> {

	private final Bitmap bitmap;
	final WidgetImageView imageView;

	public BitmapRecycleTask(WidgetImageView imageView, Bitmap bitmap) {
		super();
		this.imageView = imageView;
		this.bitmap = bitmap;
	}

	/**
	 * 在后台线程回收Bitmap
	 */
	@Override
	protected final Object doInBackground(Object... params) {
		this.bitmap.recycle();
		Log.v("RecycleTask", "bm.recycle()");
		return null;
	}

}
