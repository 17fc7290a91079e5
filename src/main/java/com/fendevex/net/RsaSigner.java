package com.fendevex.net;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * SHA1withRSA signing and verification with Base64-encoded keys and signatures. Content is hashed
 * as UTF-8 bytes on both sides.
 */
public final class RsaSigner {

	/**
	 * Sign the request with rsa.
	 * 
	 * @return signature based on Base64
	 * */
	public static String sign(String content, String privateKey) {
		// Stays null when any step throws, e.g. for a malformed key.
		String signature = null;

		try {
			// The private key must be Base64 of a PKCS#8-encoded RSA key.
			PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64Util.decode(privateKey));

			KeyFactory keyf = KeyFactory.getInstance("RSA");
			PrivateKey rsaPriKey = keyf.generatePrivate(priPKCS8);

			Signature signature2 = Signature.getInstance("SHA1WithRSA");
			signature2.initSign(rsaPriKey);
			signature2.update(content.getBytes("utf-8"));
			signature = Base64Util.encode(signature2.sign());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return signature;
	}

	/**
	 * Verify the signature for the payment result.
	 * 
	 * @param publicKey
	 *            The public key
	 * @param signText
	 *            The signature text.
	 * @param content
	 *            The content to be used for the signature.
	 * 
	 * @return Boolean
	 * */
	public static boolean verify(String content, String signText, String publicKey) {
		// Stays false on any exception, so a malformed key or signature looks the same as a
		// mismatch.
		boolean result = false;
		Signature signature;
		try {
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			byte[] publicKeyBytes = Base64Util.decode(publicKey);

			// The public key must be Base64 of an X.509 SubjectPublicKeyInfo encoding.
			PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(publicKeyBytes));
			signature = Signature.getInstance("SHA1WithRSA");
			signature.initVerify(pubKey);
			signature.update(content.getBytes("utf-8"));

			byte[] signed = Base64Util.decode(signText);

			result = signature.verify(signed);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
}
