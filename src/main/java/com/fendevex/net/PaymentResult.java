package com.fendevex.net;

import org.json.JSONObject;

public final class PaymentResult {
	String response;
	String publicKey;

	public PaymentResult(String response, String publicKey) {
		super();
		this.response = response;
		this.publicKey = publicKey;
	}

	/**
	 * Verify the signature for the payment result.
	 * 
	 * @return 1 for failure, 2 for success, 0 for error.
	 * */
	public final int verifySignature() {
		int state = 0;

		try {
			JSONObject jsonObject = ResponseParser.parse(response, ";");
			String result = jsonObject.getString("result");

			// Drops the first and last character, e.g. {a=1&sign_type=RSA&sign=x} gives
			// a=1&sign_type=RSA&sign=x. A value shorter than two characters throws and returns 0.
			String resultContent = result.substring(1, result.length() - 1);
			// The signed text is everything before "&sign_type=", so that marker must follow all
			// signed fields. Without it indexOf is -1, substring throws and the state is 0.
			String signParts = resultContent.substring(0, resultContent.indexOf("&sign_type="));

			JSONObject signObject = ResponseParser.parse(resultContent, "&");
			String signType = signObject.getString("sign_type").replace("\"", "");
			String sign = signObject.getString("sign").replace("\"", "");

			if (signType.equalsIgnoreCase("RSA")) {
				boolean rsaResult = RsaSigner.verify(signParts, sign, publicKey);
				if (rsaResult) {
					state = 2;
				} else {
					state = 1;
				}
			} else {
				// other sign types cannot be verified with the public key
				state = 1;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return state;
	}

}
