/*
 * Reads an urlset document, shown below, into an ErrorStateResult that holds one boolean error
 * flag. The result is created when urlset starts, so url only nests the data. The error start tag
 * opens a buffer and characters fills it. The error end tag parses the text as a boolean and
 * clears the buffer. The tag matched is lowercase error, unlike the Error tag matched elsewhere in
 * this package.
 */
package com.fendevex.xmlparser;

import org.xml.sax.Attributes;

/**
 * <urlset>
 * <url>
 * <error>  </error>
 * </url>
 * </urlset>
 *
 */
public final class ErrorStateParser extends ResultHandler {

    private StringBuilder text;
    private ErrorStateResult result;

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
            if ("urlset".equals(localName)) {
                // 解析完毕
            } else if ("url".equals(localName)) {
                // url结束
            } else if ("error".equals(localName)) {
                // With several url entries, each error overwrites the one before, so the last
                // value wins.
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
            if ("urlset".equals(localName)) {
                result = new ErrorStateResult(this);
            } else if ("url".equals(localName)) {
                // url开始
            } else if ("error".equals(localName)) {
                text = new StringBuilder();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
