/*
 * Builds a ProductResult from the group-buy XML shown below, one ItemInfo per data element.
 * startElement creates the result on urlset and a fresh ItemInfo on data, and opens a new text
 * buffer for each field tag; characters appends into that buffer. endElement converts the buffer
 * to the field's type, stores it on the current item and clears the buffer, then adds the item to
 * the result when data closes. The fields text, currentItem and result are shared across these
 * callbacks, so one instance must parse one document at a time. ItemInfo writes itself to an
 * Android Parcel, and ItemInfoCreator reads it back.
 */
package com.fendevex.xmlparser;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * 团购
 * <urlset>
 * <url>
 * <data>
 * <CSID>  </CSID>
 * <LBID>  </LBID>
 * <title>  </title>
 * <content>  </content>
 * <jianjie>  </jianjie>
 * <thumbnail_url>  </thumbnail_url>
 * <price>  </price>
 * <old_price>  </old_price>
 * <cost>  </cost>
 * <refund_now>  </refund_now>
 * <refund_later>  </refund_later>
 * <score>  </score>
 * <evaluate>  </evaluate>
 * <satisfied>  </satisfied>
 * <buy_count>  </buy_count>
 * <starttime>  </starttime>
 * <endtime>  </endtime>
 * <shopname>  </shopname>
 * <tel>  </tel>
 * <longitude>  </longitude>
 * <latitude>  </latitude>
 * <detail_image>
 * <image_url>  </image_url>
 * <image_url>  </image_url>
 * </detail_image>
 * </data>
 * </url>
 * </urlset>
 *
 */
public final class TuangouProductParser extends ResultHandler {

    /**
     * Buffer for the field element now open; it is null between tracked elements, so whitespace
     * and the text of other tags are dropped.
     */
    private StringBuilder text;
    /**
     * Item being filled; set on each data start and only replaced, never cleared, after it is
     * added.
     */
    private ItemInfo currentItem;
    /**
     * Null until urlset starts; a second urlset in the same stream would replace it with a new
     * empty result.
     */
    private ProductResult result;

    @Override
    public Object getResult() {
        // Null if the document had no urlset element.
        return result;
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        String str = new String(ch, start, length);
        if (text != null) {
            text.append(str);
        }
    }

    @Override
    public void endDocument() {

    }

    /**
     * Matches on localName, which SAX leaves empty when namespace processing is off; in that case
     * no branch matches and nothing is stored.
     */
    @Override
    public void endElement(String uri, String localName, String qName) {
        try {
            if ("urlset".equals(localName)) {
                // 解析完毕
            } else if ("url".equals(localName)) {
                // url结束
            } else if ("data".equals(localName)) {
                // The item is added when data closes even if a field failed to parse; that field
                // keeps its constructor default, such as csId 0.
                result.items.add(currentItem);
            } else if ("CSID".equals(localName)) {
                // Integer.parseInt accepts only a bare integer: "15" gives 15, while " 15" or
                // "15.0" throws, the catch below prints it, and csId stays 0.
                currentItem.csId = Integer.parseInt(text.toString());
                text = null;
            } else if ("LBID".equals(localName)) {
                currentItem.lbId = Integer.parseInt(text.toString());
                text = null;
            } else if ("title".equals(localName)) {
                currentItem.title = text.toString();
                text = null;
            } else if ("content".equals(localName)) {
                currentItem.content = text.toString();
                text = null;
            } else if ("jianjie".equals(localName)) {
                currentItem.introduction = text.toString();
                text = null;
            } else if ("thumbnail_url".equals(localName)) {
                currentItem.thumbnailUrl = text.toString();
                text = null;
            } else if ("price".equals(localName)) {
                // "12.50" becomes 12.5. Unlike parseInt, Double.parseDouble trims surrounding
                // whitespace, so " 12.50 " also works.
                currentItem.price = Double.parseDouble(text.toString());
                text = null;
            } else if ("old_price".equals(localName)) {
                // Kept as the raw string, so no parse step can fail here.
                currentItem.oldPrice = text.toString();
                text = null;
            } else if ("cost".equals(localName)) {
                // Boolean.parseBoolean never throws: only "true", in any letter case, gives true,
                // and "1" or "yes" gives false.
                currentItem.costIncluded = Boolean.parseBoolean(text.toString());
                text = null;
            } else if ("refund_now".equals(localName)) {
                currentItem.refundNow = Boolean.parseBoolean(text.toString());
                text = null;
            } else if ("refund_later".equals(localName)) {
                currentItem.refundLater = Boolean.parseBoolean(text.toString());
                text = null;
            } else if ("score".equals(localName)) {
                currentItem.score = Double.parseDouble(text.toString());
                text = null;
            } else if ("evaluate".equals(localName)) {
                // Counts use the same strict parseInt as CSID, so a blank evaluate element throws
                // and leaves evaluateCount at 0.
                currentItem.evaluateCount = Integer.parseInt(text.toString());
                text = null;
            } else if ("satisfied".equals(localName)) {
                currentItem.satisfiedCount = Integer.parseInt(text.toString());
                text = null;
            } else if ("buy_count".equals(localName)) {
                currentItem.buyCount = Integer.parseInt(text.toString());
                text = null;
            } else if ("starttime".equals(localName)) {
                currentItem.startTime = text.toString();
                text = null;
            } else if ("endtime".equals(localName)) {
                currentItem.endTime = text.toString();
                text = null;
            } else if ("shopname".equals(localName)) {
                currentItem.shopName = text.toString();
                text = null;
            } else if ("tel".equals(localName)) {
                currentItem.tel = text.toString();
                text = null;
            } else if ("longitude".equals(localName)) {
                // Coordinates are parsed as doubles: "116.40" gives 116.4, and a malformed value
                // leaves 0.0.
                currentItem.longitude = Double.parseDouble(text.toString());
                text = null;
            } else if ("latitude".equals(localName)) {
                currentItem.latitude = Double.parseDouble(text.toString());
                text = null;
            } else if ("detail_image".equals(localName)) {
                // detail_image结束
            } else if ("image_url".equals(localName)) {
                // Each image_url end tag adds one entry, in document order, to the current item's
                // list; detail_image itself carries no data.
                currentItem.imageUrls.add(text.toString());
                text = null;
            }
        } catch (Exception e) {
            // A failure in one element, such as a parse error or a field tag before any data or
            // urlset, is printed and skipped so the rest of the document still parses. text is not
            // reset then, but the next tracked start tag replaces it.
            e.printStackTrace();
        }
    }

    @Override
    public void startDocument() {

    }

    /**
     * Every field tag just opens a fresh buffer. A new field needs a matching branch both here and
     * in endElement, or its text is never captured or stored.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        try {
            if ("urlset".equals(localName)) {
                result = new ProductResult(this);
            } else if ("url".equals(localName)) {
                // url开始
            } else if ("data".equals(localName)) {
                // A new ItemInfo per data element keeps items apart; reusing one would overwrite
                // the item already in the list.
                currentItem = new ItemInfo();
            } else if ("CSID".equals(localName)) {
                text = new StringBuilder();
            } else if ("LBID".equals(localName)) {
                text = new StringBuilder();
            } else if ("title".equals(localName)) {
                text = new StringBuilder();
            } else if ("content".equals(localName)) {
                text = new StringBuilder();
            } else if ("jianjie".equals(localName)) {
                text = new StringBuilder();
            } else if ("thumbnail_url".equals(localName)) {
                text = new StringBuilder();
            } else if ("price".equals(localName)) {
                text = new StringBuilder();
            } else if ("old_price".equals(localName)) {
                text = new StringBuilder();
            } else if ("cost".equals(localName)) {
                text = new StringBuilder();
            } else if ("refund_now".equals(localName)) {
                text = new StringBuilder();
            } else if ("refund_later".equals(localName)) {
                text = new StringBuilder();
            } else if ("score".equals(localName)) {
                text = new StringBuilder();
            } else if ("evaluate".equals(localName)) {
                text = new StringBuilder();
            } else if ("satisfied".equals(localName)) {
                text = new StringBuilder();
            } else if ("buy_count".equals(localName)) {
                text = new StringBuilder();
            } else if ("starttime".equals(localName)) {
                text = new StringBuilder();
            } else if ("endtime".equals(localName)) {
                text = new StringBuilder();
            } else if ("shopname".equals(localName)) {
                text = new StringBuilder();
            } else if ("tel".equals(localName)) {
                text = new StringBuilder();
            } else if ("longitude".equals(localName)) {
                text = new StringBuilder();
            } else if ("latitude".equals(localName)) {
                text = new StringBuilder();
            } else if ("detail_image".equals(localName)) {
                // detail_image开始
            } else if ("image_url".equals(localName)) {
                text = new StringBuilder();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holder for one group-buy item. Its Parcel layout is shared with ItemInfoCreator, which must
     * read the same fields in the same order.
     */
    public static class ItemInfo implements Parcelable
    {

        /**
         * shopId and shopAddress are not filled by this parser but still take part in the Parcel
         * round trip.
         */
        public String shopId;
        public String shopAddress;
        public int csId;
        public int lbId;
        public String title;
        public String content;
        public String introduction;
        public String thumbnailUrl;
        /**
         * price is numeric while oldPrice stays text, so they are written with different Parcel
         * methods.
         */
        public double price;
        public String oldPrice;
        public boolean costIncluded;
        public boolean refundNow;
        public boolean refundLater;
        public double score;
        public int evaluateCount;
        public int satisfiedCount;
        public int buyCount;
        public String startTime;
        public String endTime;
        public String shopName;
        public String tel;
        public double longitude;
        public double latitude;
        /**
         * Raw List of URL strings; it must not be null, because the creator reads the Parcel's
         * strings into this existing list.
         */
        public List imageUrls;

        /**
         * Sets the defaults that parse failures leave in place; startTime, endTime and shopName
         * are not set here and default to null.
         */
        public ItemInfo()
        {
            shopId = null;
            shopAddress = null;
            csId = 0;
            lbId = 0;
            title = null;
            content = null;
            introduction = null;
            thumbnailUrl = null;
            price = 0.0D;
            oldPrice = null;
            costIncluded = false;
            refundNow = false;
            refundLater = false;
            score = 0.0D;
            evaluateCount = 0;
            satisfiedCount = 0;
            buyCount = 0;
            tel = null;
            longitude = 0.0D;
            latitude = 0.0D;
            imageUrls = new ArrayList();
        }

        public int describeContents()
        {
            // Zero means the flattened object holds no file descriptors.
            return 0;
        }

        public void writeToParcel(Parcel parcel, int i)
        {
            // Field order and types here define the Parcel layout; any change must be mirrored in
            // ItemInfoCreator.createFromParcel.
            parcel.writeString(shopId);
            parcel.writeString(shopAddress);
            parcel.writeInt(csId);
            parcel.writeInt(lbId);
            parcel.writeString(title);
            parcel.writeString(content);
            parcel.writeString(introduction);
            parcel.writeString(thumbnailUrl);
            parcel.writeDouble(price);
            parcel.writeString(oldPrice);
            // booleans are written as one-element arrays
            parcel.writeBooleanArray(new boolean[] {
                costIncluded
            });
            parcel.writeBooleanArray(new boolean[] {
                refundNow
            });
            parcel.writeBooleanArray(new boolean[] {
                refundLater
            });
            parcel.writeDouble(score);
            parcel.writeInt(evaluateCount);
            parcel.writeInt(satisfiedCount);
            parcel.writeInt(buyCount);
            parcel.writeString(startTime);
            parcel.writeString(endTime);
            parcel.writeString(shopName);
            parcel.writeString(tel);
            parcel.writeDouble(longitude);
            parcel.writeDouble(latitude);
            // The list is written last, as a count followed by each string.
            parcel.writeStringList(imageUrls);
        }

        /**
         * Android finds this static field by the name CREATOR to rebuild ItemInfo objects from a
         * Parcel.
         */
        public static final android.os.Parcelable.Creator CREATOR = new ItemInfoCreator();

    }
}
