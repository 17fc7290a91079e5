/*
 * Checks the detail screen of one group buy, built from an ItemInfo passed in the "tuangou_item"
 * extra. open() fills every field the screen shows, including two image URLs whose paths the
 * rule's server records. The tests cover the rendered text, the star rating and the image gallery,
 * then the call row. They also follow the buy and order paths, which go either through
 * LoginActivity or straight to OrderDetailsActivity depending on whether an order phone is stored.
 */
package com.fendevex.ldgai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendevex.ShopRule;
import com.fendevex.xmlparser.TuangouProductParser.ItemInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One group buy. */
@RunWith(RobolectricTestRunner.class)
public class TuangouDetailActivityTest {

    @Rule
    public ShopRule rule = new ShopRule();

    private static TuangouDetailActivity open() {
        ItemInfo item = new ItemInfo();
        item.csId = 101;
        item.title = "麻辣火锅双人套餐，周末节假日通用";
        item.content = "锅底+8样菜品";
        item.introduction = "<b>套餐内容</b>：鸳鸯锅底";
        item.price = 58.0;
        item.score = 9;
        item.buyCount = 230;
        item.shopName = "蜀香火锅";
        item.tel = "0738-8123456";
        item.imageUrls.add("http://www.app-host.example/images/tg101a.bmp");
        item.imageUrls.add("http://www.app-host.example/images/tg101b.bmp");
        return Robolectric.buildActivity(TuangouDetailActivity.class, new Intent().putExtra("tuangou_item", item))
                .setup().get();
    }

    private static String text(TuangouDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the drawable resource an ImageView was created from, so the star checks compare
     * resource ids rather than pixels.
     */
    private static int star(TuangouDetailActivity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheItemWithItsStarsAndImages() {
        TuangouDetailActivity activity = open();
        assertEquals("锅底+8样菜品", text(activity, R.id.tuangou_subtitle_view));
        // The introduction is HTML: the bold tags are rendered, leaving only their text.
        assertEquals("套餐内容：鸳鸯锅底", text(activity, R.id.product_intro_text_content));
        // The short title here is the title without its last character, 15 of its 16 characters.
        assertEquals("麻辣火锅双人套餐，周末节假日通", text(activity, R.id.shorrt_title));
        // An int score of 9 shows as "9.0分". The fourth star is gold and the fifth half, which is
        // nine half-stars.
        assertEquals("9.0分", text(activity, R.id.shop_score));
        assertEquals(R.drawable.star_gold, star(activity, R.id.star4));
        assertEquals(R.drawable.star_half, star(activity, R.id.star5));

        // images collects both downloaded pictures, while viewFlow holds one child view.
        ShopRule.waitFor(() -> activity.images.size() == 2 && activity.viewFlow.getChildCount() == 1);
        // The server log shows the second image was fetched too, not only the one first shown.
        assertEquals(true, rule.shop.requests.contains("/images/tg101b.bmp"));

        activity.callRow.performClick();
        assertEquals("tel:0738-8123456", shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    @Test
    public void buyingNeedsALoginFirst() {
        TuangouDetailActivity activity = open();
        // With no order phone stored, buying first starts LoginActivity for a result.
        activity.buyButton.performClick();
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // Login result code 1 continues to OrderDetailsActivity, which gets the item's csId as the
        // string "tgid" and its price as a double.
        shadowOf(activity).receiveResult(login, 1, null);
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("101", order.getStringExtra("tgid"));
        assertEquals(58.0, order.getDoubleExtra("price", 0), 0.001);
    }

    @Test
    public void aUserWithAPhoneGoesStraightToTheOrderForm() {
        // A stored order_tel_number lets the order row open the order form without a login.
        RuntimeEnvironment.getApplication().getSharedPreferences("share_user", Context.MODE_PRIVATE).edit()
                .putString("order_tel_number", "13800000007").commit();
        TuangouDetailActivity activity = open();
        activity.orderRow.performClick();

        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("麻辣火锅双人套餐，周末节假日通用", order.getStringExtra("title"));
    }
}
