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
        TuangouDingdanParser$DingdanItemInfo ii = new TuangouDingdanParser$DingdanItemInfo();
        ii.firstText = in.readString();
        ii.secondText = in.readString();
        ii.firstNumber = in.readInt();
        ii.secondNumber = in.readInt();
        ii.thirdText = in.readString();
        ii.fourthText = in.readString();
        ii.fifthText = in.readString();
        ii.sixthText = in.readString();
        ii.thirdNumber = in.readInt();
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
     * Typed array for Parcel.
     */
    public Object[] newArray(int size) {
        return new TuangouDingdanParser$DingdanItemInfo[size];
    }

}
