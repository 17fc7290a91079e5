/*
 * Turns a url document with one Error element into an ErrorFlagResult whose error field is a
 * boolean. The url start tag creates the result and the Error start tag opens a buffer. The
 * characters callback appends the text, and the Error end tag parses the buffer and clears it.
 * getResult returns null if url never appeared.
 */
package com.fendevex.xmlparser;

import org.xml.sax.Attributes;

public final class ErrorFlagParser extends ResultHandler {

    private StringBuilder text;
    private ErrorFlagResult result;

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
                // "TRUE" or "true" gives true; "yes", "1" or blank text gives false, and
                // parseBoolean itself never throws.
                result.error = Boolean.parseBoolean(text.toString());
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
                result = new ErrorFlagResult(this);
            } else if ("Error".equals(localName)) {
                text = new StringBuilder();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
