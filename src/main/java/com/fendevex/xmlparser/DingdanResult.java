/*
 * Holds the outcome of one order-list parse: a status that starts null and an item list that
 * starts empty.
 */
package com.fendevex.xmlparser;

import java.util.ArrayList;
import java.util.List;

public final class DingdanResult {

    public String status;
    public List items;
    final TuangouDingdanParser owner;

    public DingdanResult(TuangouDingdanParser parser) {
        owner = parser;
        status = null;
        items = new ArrayList();
    }

}
