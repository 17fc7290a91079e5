/*
 * Exercises the group-buy list screen: loading three items from the server, sorting by the sales
 * and price tabs, load-more and refresh, pull gestures on the list, and the login check in front
 * of the orders screen. open() waits until productList holds three items, the count every scenario
 * here expects from the server's data. lists() filters the server's request log down to
 * GroupBuyList calls so that tests can count the loads. Loads finish through the main looper, so
 * tests advance it with idleFor and then poll with ShopRule.waitFor. The "share_user" preferences
 * decide whether the user counts as logged in.
 */
package com.fendevex.ldgai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.fendevex.ShopRule;
import com.fendevex.xmlparser.TuangouProductParser.ItemInfo;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The group-buy list. */
@RunWith(RobolectricTestRunner.class)
public class TuangouActivityTest {

    @Rule
    public ShopRule rule = new ShopRule();

    /**
     * The activity reads its login flag and user id from these preferences, so a test writes them
     * before open() to start logged in.
     */
    private SharedPreferences user() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("share_user", Context.MODE_PRIVATE);
    }

    private TuangouActivity open() {
        TuangouActivity activity = Robolectric.buildActivity(TuangouActivity.class).setup().get();
        ShopRule.waitFor(() -> activity.productList.size() == 3);
        return activity;
    }

    private List<String> lists() {
        return rule.shop.requests.stream().filter(r -> r.contains("GroupBuyList")).collect(Collectors.toList());
    }

    /**
     * The first item's csId shows which order is on screen: 101 by default, 102 after the sales
     * tab and 103 after the price tab, with the server's data.
     */
    private static int firstId(TuangouActivity activity) {
        return ((ItemInfo) activity.productList.get(0)).csId;
    }

    @Test
    public void theListSortsByTabAndOpensAnItem() {
        TuangouActivity activity = open();
        assertEquals(101, firstId(activity));

        activity.findViewById(R.id.sort_sales).performClick();
        // Checking the size together with the first id keeps the wait from passing while the list
        // is cleared or still holds the previous order.
        ShopRule.waitFor(() -> activity.productList.size() == 3 && firstId(activity) == 102);
        activity.findViewById(R.id.sort_price).performClick();
        ShopRule.waitFor(() -> activity.productList.size() == 3 && firstId(activity) == 103);
        // The price tab asks with list=2/0. Later tests show load-more moving the second number to
        // 20 and refresh setting it back to 0.
        assertTrue(rule.shop.requests.contains("/webservice.asmx/GroupBuyList?key=YOUR_API_KEY&list=2/0"));

        // Position 1 is the first data row after the list header. It opens item 103, the first
        // item in the price order.
        activity.listView.performItemClick(null, 1, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TuangouDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(103, ((ItemInfo) next.getParcelableExtra("tuangou_item")).csId);
    }

    @Test
    public void refreshAndMoreReallyReload() {
        TuangouActivity activity = open();
        activity.onLoadMore();
        // Advancing the looper 600 ms lets any delayed step of the load run before the test
        // watches for its request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ShopRule.waitFor(() -> rule.shop.requests.contains("/webservice.asmx/GroupBuyList?key=YOUR_API_KEY&list=0/20"));

        activity.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // That makes three GroupBuyList requests: the one from open(), the load-more and the
        // refresh. The refresh is the third and asks from offset 0.
        ShopRule.waitFor(() -> lists().size() == 3 && activity.productList.size() == 3);
        assertTrue(lists().get(2).endsWith("list=0/0"));
    }

    /** A finger drags the list by dy (down: positive) and lets go; the list lays out while it moves. */
    private static void drag(View list, int dy) {
        // Every gesture starts at x 10, y 300. A positive dy pulls down at the top for a refresh;
        // a negative one pushes up at the bottom for the next page.
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 300 + dy, 0));
        // Idling 50 ms between the move and the release lets the list lay out its header or footer
        // before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 300 + dy, 0));
    }

    @Test
    public void aSecondPullWhileTheFirstRunsStartsNoOtherLoad() throws Exception {
        TuangouActivity activity = open();
        drag(activity.listView, 250);
        drag(activity.listView, 250); // the refresh above still runs
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ShopRule.waitFor(() -> lists().size() >= 2);
        // awaitQuiet(300) gives a stray extra load time to reach the server before the requests
        // are counted.
        rule.shop.awaitQuiet(300);
        ShopRule.waitFor(() -> activity.productList.size() == 3);
        // Two loads, the opening one and one refresh, show that the second pull during a running
        // refresh started nothing.
        assertEquals(2, lists().size());

        // Selecting the last row puts the list at its bottom, so the upward drags below reach the
        // load-more footer.
        activity.listView.setSelection(activity.listView.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        drag(activity.listView, -250);
        drag(activity.listView, -250); // the next page still loads
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ShopRule.waitFor(() -> lists().size() >= 3);
        rule.shop.awaitQuiet(300);
        // A third load, and no fourth, shows that the second upward drag added no extra page
        // request.
        assertEquals(3, lists().size());
    }

    @Test
    public void myOrdersNeedALogin() {
        TuangouActivity activity = open();
        activity.findViewById(R.id.btn_target).performClick();
        // Without a stored login, the orders button starts LoginActivity for a result instead of
        // the orders screen.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        // A login result with code 1 lets the activity go on to OrderActivity.
        shadowOf(activity).receiveResult(login.intent, 1, null);
        assertEquals(OrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLoggedInUserOpensHisOrdersAndCanLogOut() {
        // lgoinerror set to true together with a user id is what the activity reads as a logged-in
        // user.
        user().edit().putBoolean("lgoinerror", true).putInt("userid", 7).commit();
        TuangouActivity activity = open();
        activity.findViewById(R.id.btn_target).performClick();
        assertEquals(OrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The login button is visible only in this state. Confirming its dialog logs out by
        // clearing lgoinerror, which the final wait watches.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_button).getVisibility());
        activity.findViewById(R.id.login_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShopRule.waitFor(() -> !user().getBoolean("lgoinerror", true));
    }
}
