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
        TuangouAlipayParser$OrderInfo ii = new TuangouAlipayParser$OrderInfo();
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
        ii.fourteenthText = in.readString();
        return ii;
    }

    /**
     * Typed array for Parcel.
     */
    public Object[] newArray(int size) {
        return new TuangouAlipayParser$OrderInfo[size];
    }

}
