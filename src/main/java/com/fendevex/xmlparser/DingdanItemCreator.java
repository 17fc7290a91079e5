package com.fendevex.xmlparser;

import android.os.Parcel;
import android.os.Parcelable;

final class DingdanItemCreator implements Parcelable.Creator {

    DingdanItemCreator() {}

    /**
     * Reads two strings, two ints, four strings, one int, then seven strings. The parcel must
     * follow exactly this sequence.
     */
    public Object createFromParcel(Parcel in) {
        TuangouDingdanParser.DingdanItemInfo ii = new TuangouDingdanParser.DingdanItemInfo();
        ii.orderNumber = in.readString();
        ii.date = in.readString();
        ii.orderId = in.readInt();
        ii.csid = in.readInt();
        ii.title = in.readString();
        ii.quantity = in.readString();
        ii.amount = in.readString();
        ii.imageUrl = in.readString();
        ii.status = in.readInt();
        ii.price = in.readString();
        ii.totalPrice = in.readString();
        ii.statusTime = in.readString();
        ii.code = in.readString();
        ii.orderTime = in.readString();
        ii.phone = in.readString();
        ii.unitPrice = in.readString();
        return ii;
    }

    /**
     * Typed array for Parcel.
     */
    public Object[] newArray(int size) {
        return new TuangouDingdanParser.DingdanItemInfo[size];
    }

}
