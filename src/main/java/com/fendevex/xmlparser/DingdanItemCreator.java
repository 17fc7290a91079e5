/*
 * Rebuilds TuangouDingdanParser.DingdanItemInfo objects from a Parcel by reading sixteen values in
 * a fixed order.
 */
package com.fendevex.xmlparser;

import android.os.Parcel;
import android.os.Parcelable;

final class DingdanItemCreator implements Parcelable.Creator {

    DingdanItemCreator() {}

    /**
     * Reads must follow the writer's order and types exactly. Ints sit at positions three, four
     * and nine (orderId, csid, status); one mismatch misaligns every field after it.
     */
    public Object createFromParcel(Parcel in) {
        TuangouDingdanParser.DingdanItemInfo item = new TuangouDingdanParser.DingdanItemInfo();
        item.orderNumber = in.readString();
        item.date = in.readString();
        item.orderId = in.readInt();
        item.csid = in.readInt();
        item.title = in.readString();
        item.quantity = in.readString();
        item.amount = in.readString();
        item.imageUrl = in.readString();
        item.status = in.readInt();
        item.price = in.readString();
        item.totalPrice = in.readString();
        item.statusTime = in.readString();
        item.code = in.readString();
        item.orderTime = in.readString();
        item.phone = in.readString();
        item.unitPrice = in.readString();
        return item;
    }

    public Object[] newArray(int size) {
        return new TuangouDingdanParser.DingdanItemInfo[size];
    }

}
