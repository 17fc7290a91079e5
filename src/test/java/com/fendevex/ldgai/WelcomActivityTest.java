/*
 * Starts the app at WelcomActivity and follows it to the LdgaiActivity tab host. The first test
 * waits for the splash to finish, builds the tabs from the intent it started, and checks the sales
 * tab against the first record of the server's sales table. It then draws the window at 480 by 800
 * into a PNG using native graphics. The second test leaves and returns during the splash and
 * expects LdgaiActivity to be started exactly once. The third removes the network and presses both
 * buttons of the resulting dialog.
 */
package com.fendevex.ldgai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.fendevex.ShopRule;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app as it starts from its launcher: the splash, then the five tabs with the shop stand-in's data.
 * `mvn -B test -Dtest=WelcomActivityTest` also leaves a picture of the first screen in target/screens/tabs.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WelcomActivityTest {

    @Rule
    public ShopRule rule = new ShopRule();

    @Test
    public void theLauncherReachesTheTabsWithTheStandInsSales() throws Exception {
        // Called before building the tab host, which embeds each tab as an activity inside an
        // activity group.
        ShopRule.allowActivityGroups();
        WelcomActivity welcome = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        ShopRule.waitFor(welcome::isFinishing);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LdgaiActivity.class.getName(), next.getComponent().getClassName());

        LdgaiActivity tabs = Robolectric.buildActivity(LdgaiActivity.class, next).setup().get();
        // The sales tab is an embedded activity, found by its id "ldSales" in the tab host's local
        // activity manager.
        SalesActivity sales = (SalesActivity) tabs.getLocalActivityManager().getActivity("ldSales");
        ShopRule.waitFor(() -> sales.salesAdapter.getCount() > 0);
        // salesList is static, so its first title can be compared with the first record of the
        // server's sales table.
        assertEquals(rule.shop.table("sales").get(0).get("title"), SalesActivity.salesList.get(0).getTitle());

        View screen = tabs.getWindow().getDecorView();
        // Measuring and laying out at exactly 480 by 800 gives the decor view a size outside any
        // real screen, so draw paints a full frame.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(picture));
        File file = new File("target/screens/tabs.png");
        // mkdirs creates target/screens on the first run. The try-with-resources closes the stream
        // even if compress throws.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The tabs with the stand-in's sales: " + file.getAbsolutePath());
    }

    @Test
    public void leavingAndReturningDuringTheSplashOpensTheTabsOnce() throws Exception {
        // Pause, stop, restart, start and resume is the sequence a user produces by leaving the
        // app and coming back during the splash.
        WelcomActivity welcome = Robolectric.buildActivity(WelcomActivity.class).setup()
                .pause().stop().restart().start().resume().get();
        ShopRule.waitFor(welcome::isFinishing);
        Thread.sleep(3500); // a second loader, started at the return, would open the tabs by now
        assertEquals(LdgaiActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        // A null from the second getNextStartedActivity proves the tabs were started only once.
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void withoutANetworkItOffersTheSettingsOrTheExit() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the activity shows its dialog instead of going on to the tabs.
        shadowOf(manager).setActiveNetworkInfo(null);
        WelcomActivity welcome = Robolectric.buildActivity(WelcomActivity.class).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("无法连接到网络", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Button clicks post their handling to the main looper, so idling it runs that handling
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(welcome).getNextStartedActivity().getAction());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(welcome.isFinishing());
    }
}
