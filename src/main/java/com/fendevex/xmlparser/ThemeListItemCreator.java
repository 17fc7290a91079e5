package com.fendevex.xmlparser;

import android.os.Parcel;
import android.os.Parcelable;

final class ThemeListItemCreator implements Parcelable.Creator {

    ThemeListItemCreator() {}

    /**
     * Reads two strings, one int, then eighteen strings. The writer has to use this exact
     * sequence, or every later field shifts.
     */
    public Object createFromParcel(Parcel in) {
        DiscountThemeListParser$ThemeListItemInfo ii = new DiscountThemeListParser$ThemeListItemInfo();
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
        ii.fifteenthText = in.readString();
        ii.sixteenthText = in.readString();
        ii.seventeenthText = in.readString();
        ii.eighteenthText = in.readString();
        ii.nineteenthText = in.readString();
        ii.twentiethText = in.readString();
        return ii;
    }

    /**
     * Lets Parcel create typed arrays of this item class.
     */
    public Object[] newArray(int size) {
        return new DiscountThemeListParser$ThemeListItemInfo[size];
    }

}
