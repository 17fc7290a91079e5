/*
 * Builds a TopicListResult of TopicListItemInfo records from the discount-topic list reply through
 * SAX callbacks. The urlset start creates the result, and each data start begins an item. A field
 * element inside a record opens a buffer that characters fills, and its end writes that text into
 * the named field. The data end appends the item and clears it, so text between records is
 * ignored.
 */
package com.fendevex.xmlparser;

import android.os.Parcel;
import android.os.Parcelable;

import org.xml.sax.Attributes;

/**
 * 优惠专题 (DiscountTopic)
 * <urlset>
 * <url>
 * <data>
 * <title/> <image/> <TPID/> <intro/> <content/> <starttime/> <endtime/> <disIdList/> <gxsj/>
 * </data>
 * </url>
 * </urlset>
 */
public final class DiscountTopicListParser extends ResultHandler {

    /**
     * Non-null only inside an open field element of a record; characters appends to it and nothing
     * else.
     */
    private StringBuilder text;
    private TopicListItemInfo currentItem;
    private TopicListResult result;

    @Override
    public Object getResult() {
        // Null until the urlset element starts.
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
            result = new TopicListResult(this);
        } else if ("data".equals(localName)) {
            currentItem = new TopicListItemInfo();
        } else if (currentItem != null) {
            // Every field start gets a new buffer, so <intro/> yields an empty string and an
            // absent tag leaves the field null.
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
                // The buffer is released before any field is set, so a parse failure below cannot
                // leave text for the next tag.
                String value = text.toString();
                text = null;
                // Only TPID is converted: "8" gives id 8, while "" or " 8" throws in parseInt, and
                // id keeps 0; disIdList is kept as the raw string without splitting.
                if ("title".equals(localName)) currentItem.title = value;
                else if ("image".equals(localName)) currentItem.imageUrl = value;
                else if ("TPID".equals(localName)) currentItem.id = Integer.parseInt(value);
                else if ("intro".equals(localName)) currentItem.intro = value;
                else if ("content".equals(localName)) currentItem.content = value;
                else if ("starttime".equals(localName)) currentItem.startTime = value;
                else if ("endtime".equals(localName)) currentItem.endTime = value;
                else if ("disIdList".equals(localName)) currentItem.disIdList = value;
                else if ("gxsj".equals(localName)) currentItem.updateTime = value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** One topic; disIdList is the comma-separated CPID list of its discounts. */
    public static final class TopicListItemInfo implements Parcelable {

        /**
         * The static CREATOR field Parcelable requires in order to read items back from a Parcel.
         */
        public static final Parcelable.Creator CREATOR = new TopicListItemCreator();

        public String title;
        public String imageUrl;
        public int id;
        public String intro;
        public String content;
        public String startTime;
        public String endTime;
        public String disIdList;
        public String updateTime;

        /**
         * No file descriptors are written, so no content flags are set.
         */
        public int describeContents() {
            return 0;
        }

        /** The order TopicListItemCreator reads. */
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(title);
            out.writeString(imageUrl);
            out.writeInt(id);
            out.writeString(intro);
            out.writeString(content);
            out.writeString(startTime);
            out.writeString(endTime);
            out.writeString(disIdList);
            out.writeString(updateTime);
        }
    }
}
