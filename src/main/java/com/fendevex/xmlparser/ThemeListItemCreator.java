/*
 * Rebuilds DiscountThemeListParser.ThemeListItemInfo objects from a Parcel by reading twenty-one
 * values in a fixed order.
 */
package com.fendevex.xmlparser;

import android.os.Parcel;
import android.os.Parcelable;

final class ThemeListItemCreator implements Parcelable.Creator {

    ThemeListItemCreator() {}

    /**
     * Every value is a string except id, the third read, which is an int. This sequence must match
     * the writer exactly, since a single extra or missing read shifts all later fields, for
     * example putting title's text into id's slot.
     */
    public Object createFromParcel(Parcel in) {
        DiscountThemeListParser.ThemeListItemInfo item = new DiscountThemeListParser.ThemeListItemInfo();
        item.shopName = in.readString();
        item.title = in.readString();
        item.id = in.readInt();
        item.content = in.readString();
        item.startTime = in.readString();
        item.endTime = in.readString();
        item.updateTime = in.readString();
        item.hits = in.readString();
        item.homeImage = in.readString();
        item.image = in.readString();
        item.shopLogo = in.readString();
        item.downCount = in.readString();
        item.quantity = in.readString();
        item.intro = in.readString();
        item.shopTel = in.readString();
        item.address = in.readString();
        item.runFlag = in.readString();
        item.price = in.readString();
        item.oldPrice = in.readString();
        item.typeName = in.readString();
        item.topicId = in.readString();
        return item;
    }

    public Object[] newArray(int size) {
        return new DiscountThemeListParser.ThemeListItemInfo[size];
    }

}
