/*
 * Holds the outcome of one order parse: a status that starts null and an item list that starts
 * empty.
 */
package com.fendevex.xmlparser;

import java.util.ArrayList;
import java.util.List;

public final class AlipayOrderResult {

    public String status;
    public List items;
    final TuangouAlipayParser owner;

    public AlipayOrderResult(TuangouAlipayParser parser) {
        owner = parser;
        status = null;
        items = new ArrayList();
    }

}
