/*
 * Sends the order and group-buy item types through an Android Parcel and back, and checks that a
 * list fetch from an unknown route comes back empty. throughParcel writes the object and reads it
 * back with its own class's loader. Any field the Parcelable code fails to write or read would
 * therefore arrive on the copy with its default value.
 */
package com.fendevex.xmlparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.fendevex.ShopRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An order crosses screens whole; a list that cannot be had is empty. */
@RunWith(RobolectricTestRunner.class)
public class TuangouItemsTest {

    @Rule
    public ShopRule rule = new ShopRule();

    private static Object throughParcel(Parcelable item) {
        // setDataPosition(0) rewinds the parcel after writing; without it the read would start
        // past the data.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(item, 0);
        parcel.setDataPosition(0);
        return parcel.readParcelable(item.getClass().getClassLoader());
    }

    @Test
    public void anOrderComesBackWholeFromAParcel() {
        TuangouDingdanParser.DingdanItemInfo order = new TuangouDingdanParser.DingdanItemInfo();
        order.orderNumber = "TG1";
        order.csid = 102;
        order.status = 2;
        order.quantity = "3";
        order.unitPrice = "29.9";
        TuangouDingdanParser.DingdanItemInfo orderCopy = (TuangouDingdanParser.DingdanItemInfo) throughParcel(order);
        // Each field set above is compared on the copy, covering both the string and the int
        // fields.
        assertEquals("TG1", orderCopy.orderNumber);
        assertEquals(102, orderCopy.csid);
        assertEquals(2, orderCopy.status);
        assertEquals("3", orderCopy.quantity);
        assertEquals("29.9", orderCopy.unitPrice);
    }

    @Test
    public void aGroupBuyComesBackWithItsOldPrice() {
        TuangouProductParser.ItemInfo item = new TuangouProductParser.ItemInfo();
        item.price = 58.0;
        item.oldPrice = "98";
        item.tel = "0738-8123456";
        TuangouProductParser.ItemInfo itemCopy = (TuangouProductParser.ItemInfo) throughParcel(item);
        // oldPrice and tel are the two fields this test checks survive the round trip.
        assertEquals("98", itemCopy.oldPrice);
        assertEquals("0738-8123456", itemCopy.tel);
    }

    @Test
    public void aGroupBuyListThatCannotBeFetchedIsEmpty() {
        // NoSuchList is not a route of the rule's server. The fetch fails, and parse returns an
        // empty list rather than null.
        assertTrue(TuangouListParser.parse("http://www.service-host.example/webservice.asmx/NoSuchList?list=0/0").isEmpty());
    }
}
