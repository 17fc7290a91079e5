/*
 * Rebuilds TuangouProductParser.ItemInfo objects from a Parcel. It mirrors ItemInfo.writeToParcel
 * field by field, including the one-element boolean arrays and the trailing string list.
 */
package com.fendevex.xmlparser;

import android.os.Parcel;
import android.os.Parcelable;

final class ItemInfoCreator
    implements Parcelable.Creator
{

    public Object createFromParcel(Parcel in)
    {
        // read back in the order writeToParcel wrote
        TuangouProductParser.ItemInfo itemInfo = new TuangouProductParser.ItemInfo();
        itemInfo.shopId = in.readString();
        itemInfo.shopAddress = in.readString();
        itemInfo.csId = in.readInt();
        itemInfo.lbId = in.readInt();
        itemInfo.title = in.readString();
        itemInfo.content = in.readString();
        itemInfo.introduction = in.readString();
        itemInfo.thumbnailUrl = in.readString();
        itemInfo.price = in.readDouble();
        itemInfo.oldPrice = in.readString();
        // One one-slot array is reused for all three flags. readBooleanArray expects the stored
        // length to equal this array's length, which is one for each flag.
        boolean boolArray[] = new boolean[1];
        in.readBooleanArray(boolArray);
        itemInfo.costIncluded = boolArray[0];
        in.readBooleanArray(boolArray);
        itemInfo.refundNow = boolArray[0];
        in.readBooleanArray(boolArray);
        itemInfo.refundLater = boolArray[0];
        itemInfo.score = in.readDouble();
        itemInfo.evaluateCount = in.readInt();
        itemInfo.satisfiedCount = in.readInt();
        itemInfo.buyCount = in.readInt();
        itemInfo.startTime = in.readString();
        itemInfo.endTime = in.readString();
        itemInfo.shopName = in.readString();
        itemInfo.tel = in.readString();
        itemInfo.longitude = in.readDouble();
        itemInfo.latitude = in.readDouble();
        // Reads into the list the ItemInfo constructor already created; a null list there would
        // make this call fail.
        in.readStringList(itemInfo.imageUrls);
        return itemInfo;
    }

    public Object[] newArray(int size)
    {
        // A typed array, so Parcel can hand back ItemInfo[] rather than Object[].
        return new TuangouProductParser.ItemInfo[size];
    }

    ItemInfoCreator()
    {
    }
}
