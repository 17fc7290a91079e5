/*
 * Rebuilds TuangouAlipayParser.OrderInfo objects from an Android Parcel by reading fifteen values
 * in a fixed order: fourteen strings, plus one int in third place.
 */
package com.fendevex.xmlparser;

import android.os.Parcel;
import android.os.Parcelable;

final class AlipayOrderCreator implements Parcelable.Creator {

    AlipayOrderCreator() {}

    /**
     * Parcel values carry no names, so each read must match the writer's position and type. Here
     * oid is the only int and comes third; swapping any two lines would shift every later field.
     */
    public Object createFromParcel(Parcel in) {
        TuangouAlipayParser.OrderInfo item = new TuangouAlipayParser.OrderInfo();
        item.partner = in.readString();
        item.seller = in.readString();
        item.oid = in.readInt();
        item.outTradeNo = in.readString();
        item.subject = in.readString();
        item.body = in.readString();
        item.totalFee = in.readString();
        item.notifyUrl = in.readString();
        item.charset = in.readString();
        item.price = in.readString();
        item.quantity = in.readString();
        item.tel = in.readString();
        item.status = in.readString();
        item.orderTime = in.readString();
        item.payTime = in.readString();
        return item;
    }

    public Object[] newArray(int size) {
        return new TuangouAlipayParser.OrderInfo[size];
    }

}
