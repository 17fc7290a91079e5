/*
 * Rebuilds DiscountDownListParser.DownListItemInfo objects from a Parcel by reading fourteen
 * values in a fixed order.
 */
package com.fendevex.xmlparser;

import android.os.Parcel;
import android.os.Parcelable;

final class DownListItemCreator implements Parcelable.Creator {

    DownListItemCreator() {}

    /**
     * Only id is read as an int, in third place; orderId here is a string. Each read must match
     * the writer's type and position, or every later field shifts.
     */
    public Object createFromParcel(Parcel in) {
        DiscountDownListParser.DownListItemInfo item = new DiscountDownListParser.DownListItemInfo();
        item.name = in.readString();
        item.title = in.readString();
        item.id = in.readInt();
        item.content = in.readString();
        item.imageUrl = in.readString();
        item.startTime = in.readString();
        item.endTime = in.readString();
        item.orderId = in.readString();
        item.time = in.readString();
        item.cpId = in.readString();
        item.shopLogo = in.readString();
        item.quantity = in.readString();
        item.downCount = in.readString();
        item.hits = in.readString();
        return item;
    }

    public Object[] newArray(int size) {
        return new DiscountDownListParser.DownListItemInfo[size];
    }

}
