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
        DiscountDownListParser$DownListItemInfo ii = new DiscountDownListParser$DownListItemInfo();
        ii.firstText = in.readString();
        ii.secondText = in.readString();
        ii.number = in.readInt();
        ii.thirdText = in.readString();
        ii.fourthText = in.readString();
        ii.fifthText = in.readString();
        ii.sixthText = in.readString();
        ii.seventhText = in.readString();
        ii.eighthText = in.readString();
        ii.ninthText = in.readString();
        ii.tenthText = in.readString();
        ii.eleventhText = in.readString();
        ii.twelfthText = in.readString();
        ii.thirteenthText = in.readString();
        return ii;
    }

    /**
     * Lets Parcel build typed arrays of this item.
     */
    public Object[] newArray(int size) {
        return new DiscountDownListParser$DownListItemInfo[size];
    }

}
