package com.fendevex.xmlparser;

import android.os.Parcel;
import android.os.Parcelable;

final class DownListItemCreator implements Parcelable.Creator {

    DownListItemCreator() {}

    /**
     * Reads two strings, one int, then eleven strings. The parcel must have been written in
     * exactly this sequence of types.
     */
    public Object createFromParcel(Parcel in) {
        DiscountDownListParser.DownListItemInfo ii = new DiscountDownListParser.DownListItemInfo();
        ii.name = in.readString();
        ii.title = in.readString();
        ii.id = in.readInt();
        ii.content = in.readString();
        ii.imageUrl = in.readString();
        ii.startTime = in.readString();
        ii.endTime = in.readString();
        ii.orderId = in.readString();
        ii.time = in.readString();
        ii.cpId = in.readString();
        ii.shopLogo = in.readString();
        ii.quantity = in.readString();
        ii.downCount = in.readString();
        ii.hits = in.readString();
        return ii;
    }

    /**
     * Lets Parcel build typed arrays of this item.
     */
    public Object[] newArray(int size) {
        return new DiscountDownListParser.DownListItemInfo[size];
    }

}
