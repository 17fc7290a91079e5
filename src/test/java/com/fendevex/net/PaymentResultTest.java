package com.fendevex.net;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentResultTest {

    @Test
    public void aPaymentResultIsTrustedOnlyWithItsOwnSignature() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        String privateKey = Base64.encodeToString(keys.getPrivate().getEncoded(), Base64.NO_WRAP);
        String publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        String signed = "partner=\"2088\"&out_trade_no=\"TG01\"&total_fee=\"58.0\"&success=\"true\"";
        String sign = RsaSigner.sign(signed, privateKey);

        String result = "resultStatus={9000};memo={};result={" + signed + "&sign_type=\"RSA\"&sign=\"" + sign + "\"}";
        assertEquals(2, new PaymentResult(result, publicKey).verifySignature());

        String tampered = result.replace("58.0", "1.0");
        assertEquals(1, new PaymentResult(tampered, publicKey).verifySignature());

        String unsigned = "resultStatus={9000};memo={};result={" + signed + "}";
        assertEquals(0, new PaymentResult(unsigned, publicKey).verifySignature());
    }
}
