/*
 * Builds a 340-by-340 black-and-white QR code bitmap from text and places it in an ImageView. The
 * text is Base64-encoded and prefixed according to type, then encoded by ZXing's QRCodeWriter at
 * error-correction level L. The bit matrix is then copied pixel by pixel into an ARGB bitmap, and
 * nothing happens for null or empty text.
 */
package com.fendevex.image;

import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public final class QrCodeGenerator {

	private int width;
	private int height;
	String qrContent;

	public QrCodeGenerator() {
		width = 340;
		height = 340;
	}

	/**
	 * 显示二维码图片
	 * 
	 * @param type
	 *            :0-YH前缀，其他-TG前缀
	 * 
	 * @param content
	 *            : 二维码内容.
	 * @param imageView
	 *            : 显示二维码有关的电图像.
	 * 
	 * */
	public final void showQrCode(final String content, final ImageView imageView, int type) {
		try {
			if (null != content && !"".equals(content) && content.length() > 0) {
				// getBytes uses the platform default charset, and the DEFAULT flags wrap long
				// output and end it with a newline; for example, type 0 and the text ab give YH
				// plus YWI= plus that newline.
				String base64Content = Base64.encodeToString(content.getBytes(), Base64.DEFAULT);
				if (type == 0)
					qrContent = "YH" + base64Content;
				else
					qrContent = "TG" + base64Content;

				Hashtable hints = new Hashtable();
				hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

				QRCodeWriter writer = new QRCodeWriter();
				String contents = qrContent;
				BarcodeFormat format = BarcodeFormat.QR_CODE;
				int encodeWidth = width;
				// The height reuses the width; both are 340, so the matrix matches the square
				// pixel array below.
				int encodeHeight = width;
				if (contents.length() == 0) {
					throw new IllegalArgumentException("Found empty contents");
				}
				if (format != BarcodeFormat.QR_CODE) {
					throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
				}
				if (encodeWidth < 0 || encodeHeight < 0) {
					throw new IllegalArgumentException("Requested dimensions are too small: " + encodeWidth + "x"
							+ encodeHeight);
				}
				// error correction falls back to level L unless the hints request another one
				ErrorCorrectionLevel defaultLevel = ErrorCorrectionLevel.L;
				ErrorCorrectionLevel requestedLevel = (ErrorCorrectionLevel) hints.get(EncodeHintType.ERROR_CORRECTION);
				ErrorCorrectionLevel errorLevel = requestedLevel == null ? defaultLevel : requestedLevel;
				hints.put(EncodeHintType.ERROR_CORRECTION, errorLevel);

				// The returned matrix is at least the requested 340 by 340, and only that area is
				// copied, one bit per pixel.
				BitMatrix matrix = writer.encode(contents, format, encodeWidth, encodeHeight, hints);

				int[] pixels = new int[width * height];

				for (int y = 0; y < height; y++) {
					for (int x = 0; x < width; x++) {
						if (matrix.get(x, y)) {
							// Row-major index y times width plus x; set bits become opaque black
							// and clear bits become opaque white.
							pixels[y * width + x] = 0xff000000;
						} else {
							pixels[y * width + x] = 0xffffffff;
						}
					}
				}
				Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
				imageView.setImageBitmap(bitmap);
			}
		} catch (WriterException e) {
			// Only WriterException is caught here; runtime exceptions reach the caller.
			e.printStackTrace();
		}

	}
}
