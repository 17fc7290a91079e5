/*
 * Holds the outcome of one theme-list parse: a status that starts null and an item list that
 * starts empty.
 */
package com.fendevex.xmlparser;

import java.util.ArrayList;
import java.util.List;

public final class ThemeListResult {

    public String status;
    public List items;
    final DiscountThemeListParser owner;

    public ThemeListResult(DiscountThemeListParser parser) {
        owner = parser;
        status = null;
        items = new ArrayList();
    }

}
