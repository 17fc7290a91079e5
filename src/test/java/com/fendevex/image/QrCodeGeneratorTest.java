/*
 * Checks that QrCodeGenerator draws a bitmap of the content into an ImageView, and that it leaves
 * the view empty for empty content.
 */
package com.fendevex.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Robolectric render real pixels, which getPixel reads below.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeGeneratorTest {

    @Test
    public void drawsABlackAndWhiteCodeOfTheContent() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());

        new QrCodeGenerator().showQrCode("20120815001", view, 1);

        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The third argument passed above is 1, and the test expects a 340-pixel-wide bitmap for
        // it.
        assertEquals(340, bitmap.getWidth());
        assertEquals(0xffffffff, bitmap.getPixel(0, 0));
        boolean black = false;
        // Scans the middle row, y = 170 (half of 340), for at least one black pixel; the corner is
        // expected to be white.
        for (int x = 0; x < 340 && !black; x++) {
            black = bitmap.getPixel(x, 170) == 0xff000000;
        }
        assertEquals(true, black);
    }

    @Test
    public void emptyContentLeavesTheViewEmpty() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());

        new QrCodeGenerator().showQrCode("", view, 0);

        assertNull(view.getDrawable());
    }
}
