/*
 * Loads bitmaps by URL, answering from an in-memory map of soft references when it can and
 * otherwise starting an ImageDownloadThread whose result reaches the listener through an
 * ImageResultHandler.
 */
package com.fendevex.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public final class AsyncImageLoader {

	/**
	 * Maps each URL to a SoftReference of its Bitmap, so the garbage collector may clear an entry,
	 * and the image is then fetched again.
	 */
	HashMap memoryCache;
	public String cacheDir;

	public AsyncImageLoader() {
		memoryCache = new HashMap();
		cacheDir = ImageConfig.imageDir;
	}

	public Bitmap loadImage(final String urlStr, final String fullFileName,
			final ImageView imageView, final Context context,
			final ImageLoadListener imageLoadListener) {
		if (memoryCache.containsKey(urlStr)) {
			AsyncImageLoader.context = context;
			SoftReference softReference = (SoftReference) memoryCache
					.get(urlStr);
			// A cleared reference, or a null bitmap cached after a failed download, falls through
			// to a fresh download.
			Bitmap bitmap = (Bitmap) softReference.get();
			if (bitmap != null) {
				return bitmap;
			}
		}
		// The handler binds to the calling thread's Looper, so this must run on a thread that has
		// one, and the listener is called there.
		final Handler handler = new ImageResultHandler(this, imageLoadListener,
				imageView, urlStr);
		new ImageDownloadThread(this, urlStr, fullFileName, handler).start();
		return null;
	}

	public static Bitmap downloadBitmap(String urlStr) {
		try {
			URL url = new URL(urlStr);
			final HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			connection.setConnectTimeout(5000);
			connection.setRequestMethod("GET");
			// A non-200 status gives decodeStream no stream, so no bitmap is made, the compress
			// call throws into the catch, and the method returns null.
			Bitmap bitmap = BitmapFactory
					.decodeStream((connection.getResponseCode() == 200) ? connection
							.getInputStream() : null);
			connection.disconnect();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Re-encoding as PNG and decoding again through BitmapDecoder shrinks large images by
			// a power-of-two sample size.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
			byte[] bytes = baos.toByteArray();
			return BitmapDecoder.decodeBitmap(null, bytes);
		} catch (Exception e) {
		}
		return null;
	}

	static Context context;
}
