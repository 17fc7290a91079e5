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
        DiscountThemeListParser.ThemeListItemInfo ii = new DiscountThemeListParser.ThemeListItemInfo();
        ii.shopName = in.readString();
        ii.title = in.readString();
        ii.id = in.readInt();
        ii.content = in.readString();
        ii.startTime = in.readString();
        ii.endTime = in.readString();
        ii.updateTime = in.readString();
        ii.hits = in.readString();
        ii.homeImage = in.readString();
        ii.image = in.readString();
        ii.shopLogo = in.readString();
        ii.downCount = in.readString();
        ii.quantity = in.readString();
        ii.intro = in.readString();
        ii.shopTel = in.readString();
        ii.address = in.readString();
        ii.runFlag = in.readString();
        ii.price = in.readString();
        ii.oldPrice = in.readString();
        ii.typeName = in.readString();
        ii.topicId = in.readString();
        return ii;
    }

    /**
     * Lets Parcel create typed arrays of this item class.
     */
    public Object[] newArray(int size) {
        return new DiscountThemeListParser.ThemeListItemInfo[size];
    }

}
