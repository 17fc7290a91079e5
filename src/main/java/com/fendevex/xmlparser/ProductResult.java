/*
 * Holds the outcome of one product parse: a status that starts null and a list of ItemInfo that
 * starts empty.
 */
package com.fendevex.xmlparser;

import java.util.ArrayList;
import java.util.List;

public final class ProductResult {

    public String status;
    public List items;
    final TuangouProductParser owner;

    public ProductResult(TuangouProductParser parser) {
        owner = parser;
        status = null;
        items = new ArrayList();
    }

}
