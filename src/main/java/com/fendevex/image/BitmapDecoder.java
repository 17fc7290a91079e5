/*
 * Decodes a bitmap from a file or a byte array in two passes: the first reads only the size, and
 * the second decodes with a power-of-two sample size that brings the longest side below 800
 * pixels, halving at most ten times.
 */
package com.fendevex.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDecoder {

	private static int calcSampleSize(final int size) {
		int sampleSize = 1;
		int scaledSize = size;
		// Example: 2000 halves to 1000 and then 500, giving 4; 800 gives 2 and 799 gives 1.
		for (int k = 0; k < 10 && scaledSize >= 800; k++) {
			sampleSize *= 2;
			scaledSize /= 2;
		}
		return sampleSize;
	}


	public static Bitmap decodeBitmap(final String filePath, final byte[] bytes) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapDecoder.decodeWithOptions(filePath, bytes, options);
		// If the bounds pass fails, both sizes stay -1, so the sample size stays 1.
		final int maxSize = Math.max(options.outWidth, options.outHeight);
		final int sampleSize = BitmapDecoder.calcSampleSize(maxSize);

		options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize;
		
		Bitmap bitmap = null;
		try {
			bitmap = BitmapDecoder.decodeWithOptions(filePath, bytes, options);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;

	}

	private static Bitmap decodeWithOptions(final String filePath, final byte[] bytes, final BitmapFactory.Options options) {
		Bitmap bitmap = null;
		// A file path takes precedence over bytes, and when both are null the result is null.
		if (filePath != null) {
			bitmap = BitmapFactory.decodeFile(filePath, options);
		} else if (bytes != null) {
			bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length,
					options);
		}
		return bitmap;
	}
}
