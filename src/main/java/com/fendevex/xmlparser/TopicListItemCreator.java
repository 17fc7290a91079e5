/*
 * Rebuilds DiscountTopicListParser.TopicListItemInfo objects from a Parcel by reading nine values
 * in a fixed order.
 */
package com.fendevex.xmlparser;

import android.os.Parcel;
import android.os.Parcelable;

final class TopicListItemCreator implements Parcelable.Creator {

    TopicListItemCreator() {}

    /**
     * Only id, read third, is an int; the order and types must match the writer exactly.
     */
    public Object createFromParcel(Parcel in) {
        DiscountTopicListParser.TopicListItemInfo item = new DiscountTopicListParser.TopicListItemInfo();
        item.title = in.readString();
        item.imageUrl = in.readString();
        item.id = in.readInt();
        item.intro = in.readString();
        item.content = in.readString();
        item.startTime = in.readString();
        item.endTime = in.readString();
        item.disIdList = in.readString();
        item.updateTime = in.readString();
        return item;
    }

    public Object[] newArray(int size) {
        return new DiscountTopicListParser.TopicListItemInfo[size];
    }

}
