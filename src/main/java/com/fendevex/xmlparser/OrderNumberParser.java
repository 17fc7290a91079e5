/*
 * Reads an order reply, shown below, into an OrderNumberResult: number as text, Error as a boolean
 * and Oid as an int. The result is created when url starts. Each of the three tags opens a new
 * buffer that characters fills and the matching end tag converts, stores and clears.
 */
package com.fendevex.xmlparser;

import org.xml.sax.Attributes;

/**
 * <url>
 * <number>  </number>
 * <Error>  </Error>
 * <Oid>  </Oid>
 * </url>
 *
 */
public final class OrderNumberParser extends ResultHandler {

    private StringBuilder text;
    private OrderNumberResult result;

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
                // url结束
            } else if ("number".equals(localName)) {
                result.number = text.toString();
                text = null;
            } else if ("Error".equals(localName)) {
                // Only "true", in any letter case, sets error to true; any other text, including
                // "1", sets false.
                result.error = Boolean.parseBoolean(text.toString());
                text = null;
            } else if ("Oid".equals(localName)) {
                // "1024" gives oid 1024. Blank or non-numeric text throws, the catch prints it,
                // and oid keeps its default of 0.
                result.oid = Integer.parseInt(text.toString());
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
                // A later url element would replace this result, so only the last url's values are
                // returned.
                result = new OrderNumberResult(this);
            } else if ("number".equals(localName)) {
                text = new StringBuilder();
            } else if ("Error".equals(localName)) {
                text = new StringBuilder();
            } else if ("Oid".equals(localName)) {
                text = new StringBuilder();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
