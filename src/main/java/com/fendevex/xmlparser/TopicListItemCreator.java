package com.fendevex.xmlparser;

import android.os.Parcel;
import android.os.Parcelable;

final class TopicListItemCreator implements Parcelable.Creator {

    TopicListItemCreator() {}

    /**
     * Reads two strings, one int, then six strings. The order must match how the parcel was
     * written.
     */
    public Object createFromParcel(Parcel in) {
        DiscountTopicListParser$TopicListItemInfo ii = new DiscountTopicListParser$TopicListItemInfo();
        ii.firstText = in.readString();
        ii.secondText = in.readString();
        ii.number = in.readInt();
        ii.thirdText = in.readString();
        ii.fourthText = in.readString();
        ii.fifthText = in.readString();
        ii.sixthText = in.readString();
        ii.seventhText = in.readString();
        ii.eighthText = in.readString();
        return ii;
    }

    /**
     * Typed array for Parcel.
     */
    public Object[] newArray(int size) {
        return new DiscountTopicListParser$TopicListItemInfo[size];
    }

}
