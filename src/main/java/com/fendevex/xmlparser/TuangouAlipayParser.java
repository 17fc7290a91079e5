/*
 * Reads an order's pay information into OrderInfo records inside an AlipayOrderResult, through SAX
 * callbacks. startDocument creates the result before any element arrives. Each url start begins a
 * record, and each child element opens a text buffer that characters fills. The child's end stores
 * the text in the matching field, and the url end appends the record. The state lives in the three
 * fields, so one instance parses one document at a time.
 */
package com.fendevex.xmlparser;

import android.os.Parcel;
import android.os.Parcelable;

import org.xml.sax.Attributes;

/**
 * 订单支付信息: one url element, its fields named as in OrderInfo
 * <url>
 * <partner>  </partner>
 * <seller>  </seller>
 * <oid>  </oid>
 * ...
 * </url>
 */
public final class TuangouAlipayParser extends ResultHandler {

    /**
     * Non-null only between the start and end of a child of an open url record.
     */
    private StringBuilder text;
    private OrderInfo currentItem;
    private AlipayOrderResult result;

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
        // Creating the result here, not on an element, means getResult is non-null after any parse
        // that starts, even when no url element appears, and its list is then empty.
        result = new AlipayOrderResult(this);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // A child element only gets a buffer while a record is open, so elements outside url are
        // skipped.
        if ("url".equals(localName)) {
            currentItem = new OrderInfo();
        } else if (currentItem != null) {
            text = new StringBuilder();
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        // The url end is handled before the buffer check, because its buffer is already null after
        // its last child.
        if ("url".equals(localName)) {
            result.items.add(currentItem);
            currentItem = null;
            return;
        }
        // An end with no open buffer, such as an enclosing element whose inner child already took
        // the text, changes nothing.
        if (text == null) {
            return;
        }
        String value = text.toString();
        // The buffer is cleared first, so text from an unknown tag or a failed number is
        // discarded, not carried over.
        text = null;
        try {
            switch (localName) {
                case "partner": currentItem.partner = value; break;
                case "seller": currentItem.seller = value; break;
                // oid is the only int field: "1005" gives 1005, while "" throws and oid stays 0;
                // the other fields keep their values.
                case "oid": currentItem.oid = Integer.parseInt(value); break;
                case "outTradeNo": currentItem.outTradeNo = value; break;
                case "subject": currentItem.subject = value; break;
                case "body": currentItem.body = value; break;
                case "totalFee": currentItem.totalFee = value; break;
                case "notifyUrl": currentItem.notifyUrl = value; break;
                case "charset": currentItem.charset = value; break;
                case "price": currentItem.price = value; break;
                case "quantity": currentItem.quantity = value; break;
                case "tel": currentItem.tel = value; break;
                case "status": currentItem.status = value; break;
                case "orderTime": currentItem.orderTime = value; break;
                case "payTime": currentItem.payTime = value; break;
                default: break;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * The pay information of one order. The write order here must match the read order in
     * AlipayOrderCreator.
     */
    public static class OrderInfo implements Parcelable {

        public String partner;
        public String seller;
        public int oid;
        public String outTradeNo;
        public String subject;
        public String body;
        public String totalFee;
        public String notifyUrl;
        public String charset;
        public String price;
        public String quantity;
        public String tel;
        public String status;
        public String orderTime;
        public String payTime;

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(partner);
            parcel.writeString(seller);
            parcel.writeInt(oid);
            parcel.writeString(outTradeNo);
            parcel.writeString(subject);
            parcel.writeString(body);
            parcel.writeString(totalFee);
            parcel.writeString(notifyUrl);
            parcel.writeString(charset);
            parcel.writeString(price);
            parcel.writeString(quantity);
            parcel.writeString(tel);
            parcel.writeString(status);
            parcel.writeString(orderTime);
            parcel.writeString(payTime);
        }

        /**
         * Parcelable requires this static CREATOR field in order to rebuild records from a Parcel.
         */
        public static final Parcelable.Creator CREATOR = new AlipayOrderCreator();
    }
}
