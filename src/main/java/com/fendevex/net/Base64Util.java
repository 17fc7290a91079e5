package com.fendevex.net;

import android.util.Base64;

/**
 * Base64 for the RSA keys and signatures, without line breaks.
 */
final class Base64Util {

	static byte[] decode(String text) {
		return Base64.decode(text, Base64.NO_WRAP);
	}

	static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}
}
