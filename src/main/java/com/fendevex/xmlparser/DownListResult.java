/*
 * Holds the outcome of one download-list parse: a status that starts null and an item list that
 * starts empty.
 */
package com.fendevex.xmlparser;

import java.util.ArrayList;
import java.util.List;

public final class DownListResult {

    public String status;
    public List items;
    final DiscountDownListParser owner;

    public DownListResult(DiscountDownListParser parser) {
        owner = parser;
        status = null;
        items = new ArrayList();
    }

}
