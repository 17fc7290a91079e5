/*
 * Reads the coupon document shown below into a CertificateResult, keeping the Error and
 * Discertificate texts as plain strings. Each tracked start tag opens a new buffer, characters
 * appends into it, and the matching end tag copies it into the result and sets the buffer back to
 * null. The result is created only when url starts. If Error or Discertificate comes first, the
 * field write throws; the catch prints the exception and parsing goes on.
 */
package com.fendevex.xmlparser;

import org.xml.sax.Attributes;

/**
 * 读取优惠券
 * <url>
 * <Error>
 * </Error>
 * <Discertificate>
 * </Discertificate>
 * </url>
 *
 */
public final class CertificateParser extends ResultHandler {

    private StringBuilder text;
    private CertificateResult result;

    @Override
    public Object getResult() {
        return result;
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        String str = new String(ch, start, length);
        if (text != null) {
            text.append(str);
        }
    }

    @Override
    public void endDocument() {

    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        try {
            if ("url".equals(localName)) {
                // 解析完毕
            } else if ("Error".equals(localName)) {
                result.error = text.toString();
                System.out.println(result.error);
                text = null;
            } else if ("Discertificate".equals(localName)) {
                // Kept as raw text, so any whitespace inside Discertificate stays in certificate.
                result.certificate = text.toString();
                text = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startDocument() {

    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        try {
            if ("url".equals(localName)) {
                result = new CertificateResult(this);
            } else if ("Error".equals(localName)) {
                text = new StringBuilder();
            } else if ("Discertificate".equals(localName)) {
                text = new StringBuilder();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
