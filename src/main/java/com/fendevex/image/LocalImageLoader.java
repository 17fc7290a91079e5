/*
 * Decodes a cached JPEG from filePath plus fileName plus .jpg, downsampled by BitmapDecoder;
 * filePath needs a trailing separator, and a missing file yields null.
 */
package com.fendevex.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

/**
 * 本地加载图片
 * 
 * */
public final class LocalImageLoader {

	private static Context appContext;

	public static Bitmap loadLocalImage(String fileName, String filePath, final Context context) {
		Log.i("Download", "loadLocalImage()" + filePath + fileName + ".jpg");
		appContext = context;
		return BitmapDecoder.decodeBitmap(filePath + fileName + ".jpg", null);
	}

}
