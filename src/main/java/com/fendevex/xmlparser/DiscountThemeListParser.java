/*
 * Builds a ThemeListResult of ThemeListItemInfo records from the topic-discount list reply, using
 * SAX callbacks in the same way as the other list parsers. The urlset start creates the result,
 * and each data start opens a new item. A field element inside a record opens a buffer that
 * characters fills, and its end copies the text into the matching field. The data end appends the
 * finished item. Because the buffer, the current item and the result live in fields, one instance
 * handles one document at a time.
 */
package com.fendevex.xmlparser;

import android.os.Parcel;
import android.os.Parcelable;

import org.xml.sax.Attributes;

/**
 * 专题优惠 (ThemeDiscount)
 * <urlset>
 * <url>
 * <data>
 * <shopname/> <title/> <CPID/> <content/> <starttime/> <endtime/> <gxsj/> <hits/> <sytp/> <image/>
 * <shoplogo/> <Downcount/> <Quantity/> <intro/> <shoptel/> <address/> <runflag/> <price/> <old_price/>
 * <typename/> <TPID/>
 * </data>
 * </url>
 * </urlset>
 */
public final class DiscountThemeListParser extends ResultHandler {

    /**
     * Set only while a field inside a data record is open; text that arrives while it is null,
     * such as indentation between tags, is ignored.
     */
    private StringBuilder text;
    private ThemeListItemInfo currentItem;
    private ThemeListResult result;

    @Override
    public Object getResult() {
        // Null until the urlset element has started.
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
            // A second urlset would replace the result and drop the items gathered so far.
            result = new ThemeListResult(this);
        } else if ("data".equals(localName)) {
            currentItem = new ThemeListItemInfo();
        } else if (currentItem != null) {
            // Elements outside a data record, such as url, never get a buffer, because currentItem
            // is null between records.
            text = new StringBuilder();
        }
    }

    /** A bad number is printed and swallowed; the field keeps its default. */
    @Override
    public void endElement(String uri, String localName, String qName) {
        try {
            if ("data".equals(localName)) {
                // The item is added as it is, so fields whose tags were missing stay null, and id
                // stays 0.
                result.items.add(currentItem);
                currentItem = null;
            } else if (currentItem != null && text != null) {
                String value = text.toString();
                // Clearing the buffer before the field is chosen means a failed number leaves no
                // stale text behind; unknown tags are read and dropped.
                text = null;
                // CPID is the only value converted: "27" gives id 27, while "" or "27 " makes
                // parseInt throw, so id stays 0 and the exception is printed; TPID stays the
                // string topicId.
                if ("shopname".equals(localName)) currentItem.shopName = value;
                else if ("title".equals(localName)) currentItem.title = value;
                else if ("CPID".equals(localName)) currentItem.id = Integer.parseInt(value);
                else if ("content".equals(localName)) currentItem.content = value;
                else if ("starttime".equals(localName)) currentItem.startTime = value;
                else if ("endtime".equals(localName)) currentItem.endTime = value;
                else if ("gxsj".equals(localName)) currentItem.updateTime = value;
                else if ("hits".equals(localName)) currentItem.hits = value;
                else if ("sytp".equals(localName)) currentItem.homeImage = value;
                else if ("image".equals(localName)) currentItem.image = value;
                else if ("shoplogo".equals(localName)) currentItem.shopLogo = value;
                else if ("Downcount".equals(localName)) currentItem.downCount = value;
                else if ("Quantity".equals(localName)) currentItem.quantity = value;
                else if ("intro".equals(localName)) currentItem.intro = value;
                else if ("shoptel".equals(localName)) currentItem.shopTel = value;
                else if ("address".equals(localName)) currentItem.address = value;
                else if ("runflag".equals(localName)) currentItem.runFlag = value;
                else if ("price".equals(localName)) currentItem.price = value;
                else if ("old_price".equals(localName)) currentItem.oldPrice = value;
                else if ("typename".equals(localName)) currentItem.typeName = value;
                else if ("TPID".equals(localName)) currentItem.topicId = value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** One discount of a topic, with the tags of a discount record. */
    public static final class ThemeListItemInfo implements Parcelable {

        /**
         * Parcelable requires this static CREATOR field to read items back out of a Parcel.
         */
        public static final Parcelable.Creator CREATOR = new ThemeListItemCreator();

        public String shopName;
        public String title;
        /**
         * The discount's CPID as an int; 0 when the tag was missing or not a plain integer.
         */
        public int id;
        public String content;
        public String startTime;
        public String endTime;
        public String updateTime;
        public String hits;
        public String homeImage;
        public String image;
        public String shopLogo;
        public String downCount;
        public String quantity;
        public String intro;
        public String shopTel;
        public String address;
        public String runFlag;
        public String price;
        public String oldPrice;
        public String typeName;
        public String topicId;

        /**
         * No file descriptors among the fields, so no content flags are set.
         */
        public int describeContents() {
            return 0;
        }

        /** The order ThemeListItemCreator reads. */
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(shopName);
            out.writeString(title);
            out.writeInt(id);
            out.writeString(content);
            out.writeString(startTime);
            out.writeString(endTime);
            out.writeString(updateTime);
            out.writeString(hits);
            out.writeString(homeImage);
            out.writeString(image);
            out.writeString(shopLogo);
            out.writeString(downCount);
            out.writeString(quantity);
            out.writeString(intro);
            out.writeString(shopTel);
            out.writeString(address);
            out.writeString(runFlag);
            out.writeString(price);
            out.writeString(oldPrice);
            out.writeString(typeName);
            out.writeString(topicId);
        }
    }
}
