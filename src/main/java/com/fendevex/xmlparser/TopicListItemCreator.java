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
        DiscountTopicListParser.TopicListItemInfo ii = new DiscountTopicListParser.TopicListItemInfo();
        ii.title = in.readString();
        ii.imageUrl = in.readString();
        ii.id = in.readInt();
        ii.intro = in.readString();
        ii.content = in.readString();
        ii.startTime = in.readString();
        ii.endTime = in.readString();
        ii.disIdList = in.readString();
        ii.updateTime = in.readString();
        return ii;
    }

    /**
     * Typed array for Parcel.
     */
    public Object[] newArray(int size) {
        return new DiscountTopicListParser.TopicListItemInfo[size];
    }

}
