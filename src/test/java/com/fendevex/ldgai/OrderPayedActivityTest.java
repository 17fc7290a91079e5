/*
 * Opens the single-order screen with an order built in the test and checks how its status decides
 * what is shown and which actions lead on. An unpaid order can change its quantity and go to
 * payment. A paid one shows its code, a QR picture and its status time, with links to rating and
 * calling, and a refunded one hides its buttons. No shop is used; the order travels only in the
 * intent.
 */
package com.fendevex.ldgai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendevex.xmlparser.TuangouDingdanParser.DingdanItemInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** One order, by its status. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayedActivityTest {

    /**
     * Every field but status is fixed, so the tests differ only by the status code: 1 is shown as
     * unpaid, 2 as paid, 5 as refunded.
     */
    private static OrderPayedActivity open(int status) {
        DingdanItemInfo item = new DingdanItemInfo();
        item.orderId = 4;
        item.orderNumber = "TG00000004";
        item.csid = 102;
        item.title = "单人自助午餐";
        item.status = status;
        item.quantity = "1";
        item.unitPrice = "29.9";
        item.totalPrice = "29.9";
        item.code = "83920417";
        item.orderTime = "2026-12-11 11:05:20";
        item.statusTime = "2026-12-11 11:06:02";
        item.phone = "0738-8234567";
        // The extra key is the same one the order list puts the tapped order under.
        return Robolectric.buildActivity(OrderPayedActivity.class, new Intent().putExtra("tuangou_dingdan_item", item))
                .setup().get();
    }

    private static String text(OrderPayedActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void anUnpaidOrderChangesItsQuantityAndGoesToThePayment() {
        OrderPayedActivity activity = open(1);
        assertEquals("未支付", text(activity, R.id.product_status));

        // Quantity stops at 1 here as on the order form, then one increase gives 2 and a total of
        // 2 × 29.9 = 59.8.
        activity.decreaseView.performClick();
        assertEquals("1", text(activity, R.id.product_number));
        activity.increaseView.performClick();
        assertEquals("2", text(activity, R.id.product_number));
        assertEquals("59.8 元", text(activity, R.id.product_total));
        activity.payButton.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentOrdersActivity.class.getName(), next.getComponent().getClassName());
        // Payment gets the new quantity along with the order's id and number.
        assertEquals(2, next.getIntExtra("num", 0));
        assertEquals(4, next.getIntExtra("oid", 0));
        assertEquals("TG00000004", next.getStringExtra("onum"));
    }

    @Test
    public void aPaidOrderShowsItsTicketAndLeadsToTheScore() {
        OrderPayedActivity activity = open(2);
        assertEquals("已支付", text(activity, R.id.product_status));
        // For a paid order the product_expired view holds the order code and the
        // order_details_product_price view holds the status time.
        assertEquals("83920417", text(activity, R.id.product_expired));
        assertEquals("2026-12-11 11:06:02", text(activity, R.id.order_details_product_price));
        // A QR bitmap is set on the image view for a paid order.
        assertNotNull(((BitmapDrawable) ((ImageView) activity.findViewById(R.id.product_qr)).getDrawable()).getBitmap());

        // This button opens the rating screen with the order's csid as CSID.
        activity.findViewById(R.id.order_details_refund_button).performClick();
        Intent score = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreActivity.class.getName(), score.getComponent().getClassName());
        assertEquals(102, score.getIntExtra("CSID", 0));

        activity.findViewById(R.id.product_phone).performClick();
        // The phone view dials the order's phone through a tel: URI.
        assertEquals("tel:0738-8234567", shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    @Test
    public void aRefundedOrderShowsTheRefundTime() {
        OrderPayedActivity activity = open(5);
        assertEquals("已进行退款", text(activity, R.id.product_status));
        // A refunded order shows its status time in the same view and the expired text in
        // product_expired.
        assertEquals("2026-12-11 11:06:02", text(activity, R.id.order_details_product_price));
        assertEquals("已过期", text(activity, R.id.product_expired));
        // The whole button row is gone for a refunded order.
        assertEquals(View.GONE, activity.findViewById(R.id.button_layout).getVisibility());
    }
}
