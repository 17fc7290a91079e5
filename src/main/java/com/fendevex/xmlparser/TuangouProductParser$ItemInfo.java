package com.fendevex.xmlparser;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable holder for one data element. The write order here must match the read order in
 * ItemInfoCreator field for field.
 */
public class TuangouProductParser$ItemInfo implements Parcelable
{

    public String shopId;
    public String shopAddress;
    public int csId;
    public int lbId;
    public String title;
    public String content;
    public String introduction;
    public String thumbnailUrl;
    public double price;
    public String oldPrice;
    public boolean costIncluded;
    public boolean refundNow;
    public boolean refundLater;
    public double score;
    public int evaluateCount;
    public int satisfiedCount;
    public int buyCount;
    public String startTime;
    public String endTime;
    public String shopName;
    public String tel;
    public double longitude;
    public double latitude;
    public List imageUrls;

    /**
     * Object fields start null and numbers at zero. imageUrls starts as an empty list so image_url
     * values can be appended and readStringList can fill it.
     */
    public TuangouProductParser$ItemInfo()
    {
        shopId = null;
        shopAddress = null;
        csId = 0;
        lbId = 0;
        title = null;
        content = null;
        introduction = null;
        thumbnailUrl = null;
        price = 0.0D;
        oldPrice = null;
        costIncluded = false;
        refundNow = false;
        refundLater = false;
        score = 0.0D;
        evaluateCount = 0;
        satisfiedCount = 0;
        buyCount = 0;
        tel = null;
        longitude = 0.0D;
        latitude = 0.0D;
        imageUrls = new ArrayList();
    }

    public int describeContents()
    {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(shopId);
        parcel.writeString(shopAddress);
        parcel.writeInt(csId);
        parcel.writeInt(lbId);
        parcel.writeString(title);
        parcel.writeString(content);
        parcel.writeString(introduction);
        parcel.writeString(thumbnailUrl);
        parcel.writeDouble(price);
        // booleans are written as one-element arrays
        parcel.writeBooleanArray(new boolean[] {
            costIncluded
        });
        parcel.writeBooleanArray(new boolean[] {
            refundNow
        });
        parcel.writeBooleanArray(new boolean[] {
            refundLater
        });
        parcel.writeDouble(score);
        parcel.writeInt(evaluateCount);
        parcel.writeInt(satisfiedCount);
        parcel.writeInt(buyCount);
        parcel.writeString(startTime);
        parcel.writeString(endTime);
        parcel.writeString(shopName);
        parcel.writeString(tel);
        parcel.writeDouble(longitude);
        parcel.writeDouble(latitude);
        // The list goes last. ItemInfoCreator reads it into the list made by the constructor.
        parcel.writeStringList(imageUrls);
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel.
     */
    public static final android.os.Parcelable.Creator CREATOR = new ItemInfoCreator();

}
