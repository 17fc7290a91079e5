/*
 * Relays a download result from ImageDownloadThread to the listener, on the thread whose Looper
 * was current when the handler was created.
 */
package com.fendevex.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class ImageResultHandler extends Handler {

    final AsyncImageLoader loader;

	ImageResultHandler(
			final AsyncImageLoader loader,
			final ImageLoadListener imageLoadListener,
			final ImageView imageView,
			final String urlStr) {
        this.loader = loader;

		this.listener = imageLoadListener;
		this.view = imageView;
		this.url = urlStr;
	}

	@Override
	public final void handleMessage(final Message message) {
		// message.obj is the bitmap, or null when the download failed.
		listener.onImageLoaded((Bitmap) message.obj, view);
	}

	private final ImageLoadListener listener;
	private final String url;
	private final ImageView view;
}
