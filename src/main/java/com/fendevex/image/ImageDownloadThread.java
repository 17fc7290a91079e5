/*
 * Runs one download off the caller's thread: it fetches the bitmap, saves it once as a JPEG in the
 * loader's cacheDir, records it in the loader's memoryCache and posts it to the handler, so the
 * listener receives it on the handler's thread.
 */
package com.fendevex.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.SoftReference;

final class ImageDownloadThread extends Thread {

	ImageDownloadThread(final AsyncImageLoader loader,
			final String urlStr,
			final String fullFileName,
			final Handler handler) {
		
        this.loader = loader;
        
		this.url = urlStr;
		this.fileName = fullFileName;
		this.handler = handler;
	}

	@Override
	public final void run() {
		Bitmap bitmap = AsyncImageLoader.downloadBitmap(url);
		// The path is cacheDir plus fileName plus .jpg, so cacheDir must end with a separator, as
		// ImageConfig.imageDir does.
		File file = new File(this.loader.cacheDir + this.fileName + ".jpg");
		System.out.println("path:" + this.loader.cacheDir);
		System.out.println(file.toString());

		// An existing file is never overwritten, so an older copy on disk stays. A failed download
		// (null bitmap) writes no file, so a later download can still save the image.
		if (!file.exists() && bitmap != null) {
			try {
				Log.i(
						"AsyncImageLoader099",
						this.loader.cacheDir + this.fileName + ".jpg");
				String localPath = this.loader.cacheDir;
				String localUri = this.fileName + ".jpg";
				Log.i("Download", "saveFile(" + localPath + ")");

				File imagedir = new File(localPath);
				if (!imagedir.exists()) {
					// mkdir creates only the last folder, so the folder above it must already
					// exist.
					imagedir.mkdir();
				}

				File myCaptureFile = new File(localPath + localUri);
				BufferedOutputStream bos = new BufferedOutputStream(
						new FileOutputStream(myCaptureFile));

				// Quality 80 re-encodes the image as JPEG with loss.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
				bos.flush();
				bos.close();
			} catch (Exception e) {
			}
		}
		// The map entry and the message are made even for a null bitmap, so the listener must
		// accept null; this map is written from this background thread.
		this.loader.memoryCache.put(this.url, new SoftReference(bitmap));
		// what is 0 and obj carries the bitmap to ImageResultHandler.handleMessage.
		Message message = this.handler.obtainMessage(0, bitmap);
		this.handler.sendMessage(message);
	}

	private final String fileName;
	private final Handler handler;
	final AsyncImageLoader loader;
	private final String url;
}
