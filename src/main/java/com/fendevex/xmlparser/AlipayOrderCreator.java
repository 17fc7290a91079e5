package com.fendevex.xmlparser;

import android.os.Parcel;
import android.os.Parcelable;

final class AlipayOrderCreator implements Parcelable.Creator {

    AlipayOrderCreator() {}

    /**
     * Reads two strings, one int, then twelve strings. The writer has to match this order and
     * these types exactly.
     */
    public Object createFromParcel(Parcel in) {
        TuangouAlipayParser.OrderInfo ii = new TuangouAlipayParser.OrderInfo();
        ii.partner = in.readString();
        ii.seller = in.readString();
        ii.oid = in.readInt();
        ii.outTradeNo = in.readString();
        ii.subject = in.readString();
        ii.body = in.readString();
        ii.totalFee = in.readString();
        ii.notifyUrl = in.readString();
        ii.charset = in.readString();
        ii.price = in.readString();
        ii.quantity = in.readString();
        ii.tel = in.readString();
        ii.status = in.readString();
        ii.orderTime = in.readString();
        ii.payTime = in.readString();
        return ii;
    }

    /**
     * Typed array for Parcel.
     */
    public Object[] newArray(int size) {
        return new TuangouAlipayParser.OrderInfo[size];
    }

}
