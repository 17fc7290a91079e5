/*
 * Reads the order list reply into DingdanItemInfo records gathered in a DingdanResult, through SAX
 * callbacks. startDocument creates the result. Each url element starts a record, and each of its
 * child elements opens a buffer that characters fills. The child's end copies the buffer into the
 * field the tag names, and the url end appends the record. The buffer, the record and the result
 * are fields shared between callbacks, so one instance handles one document at a time.
 */
package com.fendevex.xmlparser;

import android.os.Parcel;
import android.os.Parcelable;

import org.xml.sax.Attributes;

/**
 * 订单列表: one url element per order, its fields named as in DingdanItemInfo
 * <url>
 * <orderNumber>  </orderNumber>
 * <date>  </date>
 * <orderId>  </orderId>
 * ...
 * </url>
 */
public final class TuangouDingdanParser extends ResultHandler {

    /**
     * Non-null only while a child element of an open url record is being read; whitespace between
     * tags is therefore dropped.
     */
    private StringBuilder text;
    private DingdanItemInfo currentItem;
    private DingdanResult result;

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
    public void startDocument() {
        // The result exists from the start of the document, so a reply with no orders gives an
        // empty list rather than null.
        result = new DingdanResult(this);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if ("url".equals(localName)) {
            // Each order starts with all text fields null and the three int fields 0.
            currentItem = new DingdanItemInfo();
        } else if (currentItem != null) {
            text = new StringBuilder();
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        // Checked before the buffer test, since after the last child of url the buffer is already
        // null.
        if ("url".equals(localName)) {
            result.items.add(currentItem);
            currentItem = null;
            return;
        }
        // No open buffer means there is nothing to store: either the element lies outside a
        // record, or an inner child already consumed the text.
        if (text == null) {
            return;
        }
        // The buffer is cleared before the field is chosen, so a failed number or an unknown tag
        // leaves no text for the next element.
        String value = text.toString();
        text = null;
        try {
            switch (localName) {
                case "orderNumber": currentItem.orderNumber = value; break;
                case "date": currentItem.date = value; break;
                // orderId, csid and status are parsed separately: status "2" gives 2, while an
                // empty status throws, status stays 0, and the fields already set are kept.
                case "orderId": currentItem.orderId = Integer.parseInt(value); break;
                case "csid": currentItem.csid = Integer.parseInt(value); break;
                case "title": currentItem.title = value; break;
                case "quantity": currentItem.quantity = value; break;
                case "amount": currentItem.amount = value; break;
                case "imageUrl": currentItem.imageUrl = value; break;
                case "status": currentItem.status = Integer.parseInt(value); break;
                case "price": currentItem.price = value; break;
                case "totalPrice": currentItem.totalPrice = value; break;
                case "statusTime": currentItem.statusTime = value; break;
                case "code": currentItem.code = value; break;
                case "orderTime": currentItem.orderTime = value; break;
                case "phone": currentItem.phone = value; break;
                case "unitPrice": currentItem.unitPrice = value; break;
                default: break;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * One order. The write order here must match the read order in DingdanItemCreator.
     */
    public static class DingdanItemInfo implements Parcelable {

        public String orderNumber;
        public String date;
        public int orderId;
        public int csid;
        public String title;
        public String quantity;
        public String amount;
        public String imageUrl;
        public int status;
        public String price;
        public String totalPrice;
        public String statusTime;
        public String code;
        public String orderTime;
        public String phone;
        public String unitPrice;

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(orderNumber);
            parcel.writeString(date);
            parcel.writeInt(orderId);
            parcel.writeInt(csid);
            parcel.writeString(title);
            parcel.writeString(quantity);
            parcel.writeString(amount);
            parcel.writeString(imageUrl);
            parcel.writeInt(status);
            parcel.writeString(price);
            parcel.writeString(totalPrice);
            parcel.writeString(statusTime);
            parcel.writeString(code);
            parcel.writeString(orderTime);
            parcel.writeString(phone);
            parcel.writeString(unitPrice);
        }

        /**
         * Parcelable needs this static CREATOR field to read records back from a Parcel.
         */
        public static final Parcelable.Creator CREATOR = new DingdanItemCreator();
    }
}
