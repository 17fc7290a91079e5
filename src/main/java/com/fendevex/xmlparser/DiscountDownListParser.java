/*
 * Builds a DownListResult of DownListItemInfo records from the coupon-download list reply through
 * SAX callbacks. A urlset start creates the result, and each data start creates a fresh item. Any
 * other element inside a data record opens a text buffer that characters fills; its end stores the
 * text in the field the tag names. The data end appends the item to the result. The three fields
 * carry this state between callbacks, so one instance can parse only one document at a time.
 */
package com.fendevex.xmlparser;

import android.os.Parcel;
import android.os.Parcelable;

import org.xml.sax.Attributes;

/**
 * 我的优惠券 (discountDisplay)
 * <urlset>
 * <url>
 * <data>
 * <shopname/> <title/> <Did/> <content/> <image/> <starttime/> <endtime/> <Discertificate/>
 * <gxsj/> <CPID/> <shoplogo/> <Quantity/> <Downcount/> <hits/>
 * </data>
 * </url>
 * </urlset>
 */
public final class DiscountDownListParser extends ResultHandler {

    /**
     * Non-null only between the start and end of a field element inside a record, so whitespace
     * between tags and text outside a data element is never collected.
     */
    private StringBuilder text;
    private DownListItemInfo currentItem;
    private DownListResult result;

    /**
     * Stays null until a urlset element starts, so a reply without one yields null.
     */
    @Override
    public Object getResult() {
        return result;
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        if (text != null) {
            text.append(ch, start, length);
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if ("urlset".equals(localName)) {
            result = new DownListResult(this);
        } else if ("data".equals(localName)) {
            currentItem = new DownListItemInfo();
        } else if (currentItem != null) {
            // Each field start replaces the buffer, so an empty element such as <title/> gives an
            // empty string, while a tag that never appears leaves its field null.
            text = new StringBuilder();
        }
    }

    /** A bad number is printed and swallowed; the field keeps its default. */
    @Override
    public void endElement(String uri, String localName, String qName) {
        try {
            if ("data".equals(localName)) {
                result.items.add(currentItem);
                currentItem = null;
            } else if (currentItem != null && text != null) {
                // The buffer is cleared before any field is set, so a value that fails to parse
                // cannot carry over into the next field; tags not matched below are read and
                // dropped.
                String value = text.toString();
                text = null;
                // Only Did is converted: <Did>12</Did> gives id 12, but an empty or padded value
                // such as " 12" makes parseInt throw, and id stays 0; a repeated tag overwrites
                // the earlier value.
                if ("shopname".equals(localName)) currentItem.name = value;
                else if ("title".equals(localName)) currentItem.title = value;
                else if ("Did".equals(localName)) currentItem.id = Integer.parseInt(value);
                else if ("content".equals(localName)) currentItem.content = value;
                else if ("image".equals(localName)) currentItem.imageUrl = value;
                else if ("starttime".equals(localName)) currentItem.startTime = value;
                else if ("endtime".equals(localName)) currentItem.endTime = value;
                else if ("Discertificate".equals(localName)) currentItem.orderId = value;
                else if ("gxsj".equals(localName)) currentItem.time = value;
                else if ("CPID".equals(localName)) currentItem.cpId = value;
                else if ("shoplogo".equals(localName)) currentItem.shopLogo = value;
                else if ("Quantity".equals(localName)) currentItem.quantity = value;
                else if ("Downcount".equals(localName)) currentItem.downCount = value;
                else if ("hits".equals(localName)) currentItem.hits = value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** One downloaded coupon; id is the download's id (Did), orderId its certificate. */
    public static final class DownListItemInfo implements Parcelable {

        /**
         * The Parcelable contract requires this static field named CREATOR to rebuild items from a
         * Parcel.
         */
        public static final Parcelable.Creator CREATOR = new DownListItemCreator();

        public String name;
        public String title;
        public int id;
        public String content;
        public String imageUrl;
        public String startTime;
        public String endTime;
        public String orderId;
        public String time;
        public String cpId;
        public String shopLogo;
        public String quantity;
        public String downCount;
        public String hits;

        /**
         * No file descriptors are written, so no content flags are set.
         */
        public int describeContents() {
            return 0;
        }

        /** The order DownListItemCreator reads. */
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(name);
            out.writeString(title);
            out.writeInt(id);
            out.writeString(content);
            out.writeString(imageUrl);
            out.writeString(startTime);
            out.writeString(endTime);
            out.writeString(orderId);
            out.writeString(time);
            out.writeString(cpId);
            out.writeString(shopLogo);
            out.writeString(quantity);
            out.writeString(downCount);
            out.writeString(hits);
        }
    }
}
