/*
 * Calls XmlStreamParser.load with a local file path, a TuangouProductParser and a handler on the
 * main looper, then waits for the message it sends. The message's what is the code passed to load,
 * 7 here. Its obj is a ProductResult of the parsed items, or null when the stream cannot be
 * opened. The received field is written by the handler and read by the test thread, and it is set
 * once in each test.
 */
package com.fendevex.xmlparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fendevex.ShopRule;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XmlStreamParserTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Message received;

    private Message load(String url) {
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message.obtain(msg) copies the message because the original is recycled once
                // handleMessage returns.
                received = Message.obtain(msg);
            }
        };
        new XmlStreamParser().load(url, new TuangouProductParser(), handler, 7);
        // The load finishes asynchronously, so the test waits until the handler has stored a copy.
        ShopRule.waitFor(() -> received != null);
        return received;
    }

    @Test
    public void parsesTheItemsOfAStreamAndSendsThemToTheHandler() throws Exception {
        File file = folder.newFile("tuangou.xml");
        // Two data elements: the first has CSID, title, price and two image_url entries; the
        // second has only CSID and title, and still counts as an item.
        Files.write(file.toPath(), ("<urlset><url><data><CSID>12</CSID><title>火锅</title><price>58.5</price>"
                + "<detail_image><image_url>/a.jpg</image_url><image_url>/b.jpg</image_url></detail_image>"
                + "</data><data><CSID>13</CSID><title>茶</title></data></url></urlset>").getBytes(StandardCharsets.UTF_8));

        Message msg = load(file.getPath());

        assertEquals(7, msg.what);
        ProductResult result = (ProductResult) msg.obj;
        assertEquals(2, result.items.size());
        TuangouProductParser.ItemInfo first = (TuangouProductParser.ItemInfo) result.items.get(0);
        // CSID fills csId, price is read as a double, and each image_url under detail_image is
        // added to imageUrls.
        assertEquals(12, first.csId);
        assertEquals("火锅", first.title);
        assertEquals(58.5, first.price, 0.001);
        assertEquals(2, first.imageUrls.size());
    }

    @Test
    public void aStreamThatCannotBeOpenedSendsNull() {
        // The file is never created, so opening it fails. The handler still gets code 7, with a
        // null obj.
        Message msg = load(new File(folder.getRoot(), "missing.xml").getPath());

        assertEquals(7, msg.what);
        assertNull(msg.obj);
    }
}
