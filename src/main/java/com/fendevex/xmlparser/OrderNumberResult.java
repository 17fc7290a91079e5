/*
 * Result of OrderNumberParser; message is never set by it, and oid stays 0 when Oid is absent or
 * unparsable.
 */
package com.fendevex.xmlparser;

public final class OrderNumberResult {

    public String number;
    public String message;
    public Boolean error;
    public int oid;
    final OrderNumberParser owner;

    public OrderNumberResult(OrderNumberParser parser) {
        owner = parser;
        number = null;
        message = null;
        error = false;
        oid = 0;
    }

}
