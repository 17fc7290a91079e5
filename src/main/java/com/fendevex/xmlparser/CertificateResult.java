/*
 * Carries a coupon parse outcome. CertificateParser fills error and certificate from element text
 * and never sets message.
 */
package com.fendevex.xmlparser;

public final class CertificateResult {

    public String message;
    public String error;
    public String certificate;
    final CertificateParser owner;

    public CertificateResult(CertificateParser parser) {
        owner = parser;
        message = null;
        error = null;
        certificate = null;
    }

}
