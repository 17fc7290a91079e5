/*
 * Holds the outcome of one topic-list parse: a status that starts null and an item list that
 * starts empty.
 */
package com.fendevex.xmlparser;

import java.util.ArrayList;
import java.util.List;

public final class TopicListResult {

    public String status;
    public List items;
    final DiscountTopicListParser owner;

    public TopicListResult(DiscountTopicListParser parser) {
        owner = parser;
        status = null;
        items = new ArrayList();
    }

}
