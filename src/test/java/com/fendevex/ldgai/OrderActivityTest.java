/*
 * Drives the order list screen against the shop backend that ShopRule provides. The tests check
 * which orders each tab lists, and how tapping, deleting and returning from an order change the
 * list. They also check how row pictures load. Each test starts from the same state: user 7 is
 * stored in the share_user preferences and the screen has listed that user's three orders, newest
 * id first. Assertions read the activity's fields as well as the shop's request log and tables, so
 * the requests the screen sends are part of what is checked.
 */
package com.fendevex.ldgai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.fendevex.ShopRule;
import com.fendevex.image.ImageConfig;
import com.fendevex.xmlparser.TuangouDingdanParser.DingdanItemInfo;

import java.io.File;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

/** My orders (tabs, delete, open an order). */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    @Rule
    public ShopRule rule = new ShopRule();

    private OrderActivity activity;

    @Before
    public void setUp() {
        // The user id written here is the one the screen sends with its order queries, as the
        // userid=7 in the pending-tab request shows; commit writes it before the activity is
        // built.
        RuntimeEnvironment.getApplication().getSharedPreferences("share_user", Context.MODE_PRIVATE).edit()
                .putBoolean("lgoinerror", true).putInt("userid", 7).commit();
        activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // Orders load off the UI thread, so setup waits for all three before any test reads
        // orderItems.
        ShopRule.waitFor(() -> activity.orderItems.size() == 3);
    }

    private DingdanItemInfo item(int index) {
        return (DingdanItemInfo) activity.orderItems.get(index);
    }

    @Test
    public void listsTheUsersOrdersAndOpensOne() {
        // The adapter holds two rows beyond the orders; orderItems holds ids 3, 2, 1 in that
        // order.
        assertEquals(3, activity.listView.getAdapter().getCount() - 2);
        assertEquals(3, item(0).orderId);

        // One row precedes the orders, so position 2 is orderItems index 1, the order with id 2,
        // as the extra in the started intent confirms.
        activity.listView.performItemClick(null, 2, 0);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderPayedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, ((DingdanItemInfo) next.getParcelableExtra("tuangou_dingdan_item")).orderId);
    }

    @Test
    public void theTabsShowPendingAndDoneOrders() {
        activity.findViewById(R.id.order_button_pending).performClick();
        ShopRule.waitFor(() -> activity.orderItems.size() == 1);
        assertEquals(1, item(0).status);
        // The pending tab asks the shop for type 2, page 1, for user 7; the newest request is last
        // in the log.
        assertTrue(rule.shop.requests.get(rule.shop.requests.size() - 1).contains("type=2&page=1&userid=7"));

        activity.findViewById(R.id.order_button_done).performClick();
        ShopRule.waitFor(() -> activity.orderItems.size() == 2);
        assertEquals(5, item(0).status);
        assertEquals(2, item(1).status);

        // back from an order with result 1: the "all" tab and all orders again
        activity.listView.performItemClick(null, 1, 0);
        // Returning result code 1 from the opened order puts the screen back on the all tab, so
        // the list reloads to three orders.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 1, null);
        ShopRule.waitFor(() -> activity.orderItems.size() == 3);
    }

    @Test
    public void aReusedRowDropsThePictureOfItsFormerOrder() {
        View row = activity.orderAdapter.getView(0, null, activity.listView);
        // Built after position 0 has bound the row, standing for the callback that bind handed to
        // the image loader.
        OrderImageCallback former = new OrderImageCallback(activity.orderAdapter); // as getView hands it to the loader
        activity.orderAdapter.getView(1, row, activity.listView);
        ImageView image = (ImageView) row.findViewById(R.id.order_dingdanlist_item_image);
        Bitmap formerPicture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The former order's picture arrives only after the row was rebound to position 1, so the
        // view must not end up showing it.
        former.onImageLoaded(formerPicture, image);
        assertTrue(image.getDrawable() == null || ((BitmapDrawable) image.getDrawable()).getBitmap() != formerPicture);
    }

    @Test
    public void aDeletedOrderLeavesTheListAfterTheReload() {
        // Position 3 is index 2, the order with id 1; deleting it sends OrderOperation with type 4
        // for OID 1 and the reload leaves two orders.
        activity.onItemLongClick(activity.listView, null, 3, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        ShopRule.waitFor(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, activity.orderItems.size());
        assertNull(rule.shop.find("orders", "orderId", "1"));
        assertTrue(rule.shop.requests.contains("/webservice.asmx/OrderOperation?key=YOUR_API_KEY&OID=1&type=4&TransactionID=0"));
    }

    @Test
    public void aFailedDeleteKeepsTheOrderAndSaysSo() {
        // Removing order 2 from the shop first makes its delete fail, so the list keeps three
        // orders and the deleting flag is cleared again.
        rule.shop.table("orders").remove(rule.shop.find("orders", "orderId", "2"));
        activity.onItemLongClick(activity.listView, null, 2, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        ShopRule.waitFor(() -> "删除失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, activity.orderItems.size());
        assertTrue(!activity.deleting);
    }

    @Test
    public void aPictureThatFailedOnceIsSavedWhenItLoads() throws Exception {
        // The saved picture's file name is built from the order id.
        File saved = new File(ImageConfig.imageDir, "OID1.jpg");
        Map<String, String> order = rule.shop.find("orders", "orderId", "1");
        order.put("imageUrl", "/images/gone.bmp");
        // The route answers nothing for gone.bmp, so the first load of order 1's picture fails.
        rule.shop.route("gone.bmp", (shop, query) -> null); // not found
        ShadowBitmapFactory.setAllowInvalidImageData(false); // a picture not on disk reads as none
        activity.findViewById(R.id.order_button_pending).performClick();
        ShopRule.waitFor(() -> rule.shop.requests.contains("/images/gone.bmp"));
        // Lets the failed request settle before the URL changes, so the second load is a fresh
        // attempt.
        rule.shop.awaitQuiet(200);

        order.put("imageUrl", "/images/tg101.bmp");
        activity.findViewById(R.id.order_button_pending).performClick();
        // Once the same order's picture does load it is written to OID1.jpg; a non-zero length
        // shows the earlier failure did not block the save.
        ShopRule.waitFor(() -> saved.length() > 0);
    }
}
