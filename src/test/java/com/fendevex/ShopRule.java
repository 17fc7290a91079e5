package com.fendevex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.util.ReflectionHelpers;

import shopstub.ShopServer;

/**
 * Starts the shop stand-in (stubs/shop-server) with fresh data for one test and sends every plain-http
 * request of the app to it through the JVM proxy settings.
 */
public final class ShopRule extends ExternalResource {

    public ShopServer shop;

    @Override
    protected void before() throws Throwable {
        shop = ShopServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(shop.port()));
        System.setProperty("http.nonProxyHosts", "");
    }

    @Override
    protected void after() {
        // loads still running answer the screens of this test, not those of the next one
        try {
            shop.awaitQuiet(200);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shop.stop();
        // A process holds one image loader; under Robolectric each test is a new app with new folders.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
    }

    /** Runs the main looper until the condition holds (background loads post back to it), 10 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The host's part for ActivityGroup screens under Robolectric SDK 35: without it,
     * LocalActivityManager.startActivity fails in the SDK-sandbox check (null system context).
     */
    public static void allowActivityGroups() {
        FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
        flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
        ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
    }
}
