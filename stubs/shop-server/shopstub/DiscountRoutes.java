// Stand-in for the shop's web service: the requests of the discount screens (see ShopServer).
// Tables (data/discount.xml): coupon (the discounts), topic (groups of coupons by id), download (a user's coupons).
package shopstub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DiscountRoutes {

    static void register(ShopServer shop) {
        // discount?key=...&type=0..3&page=n: a page of 4 coupons of a type (0: all); with &ID=n, that coupon alone
        shop.route("discount", (s, q) -> {
            List<Map<String, String>> coupons = new ArrayList<>();
            for (Map<String, String> coupon : s.table("coupon")) {
                if (q.containsKey("ID") ? coupon.get("CPID").equals(q.get("ID"))
                        : "0".equals(q.get("type")) || coupon.get("type").equals(q.get("type"))) {
                    coupons.add(coupon);
                }
            }
            return data(q.containsKey("ID") ? coupons : ShopServer.page(coupons, q.get("page"), 4));
        });
        // DiscountTopic?key=...: every topic, with the comma-separated CPIDs of its coupons (disIdList)
        shop.route("DiscountTopic", (s, q) -> data(s.table("topic")));
        // ThemeDiscount?key=...&disIdList=1,2&page=n: a page of 4 of those coupons
        shop.route("ThemeDiscount", (s, q) -> {
            List<Map<String, String>> coupons = new ArrayList<>();
            List<String> ids = Arrays.asList(q.getOrDefault("disIdList", "").split(","));
            for (Map<String, String> coupon : s.table("coupon")) {
                if (ids.contains(coupon.get("CPID"))) {
                    coupons.add(coupon);
                }
            }
            return data(ShopServer.page(coupons, q.get("page"), 4));
        });
        // DownDiscount?key=...&CPID=n&userid=u: the user downloads the coupon; <Error>true</Error> and its certificate
        shop.route("DownDiscount", (s, q) -> {
            Map<String, String> coupon = s.find("coupon", "CPID", q.get("CPID"));
            Map<String, String> reply = new LinkedHashMap<>();
            if (coupon == null || "0".equals(q.getOrDefault("userid", "0"))) {
                reply.put("Error", "false");
                return ShopServer.records(Arrays.asList(reply));
            }
            int did = 1;
            for (Map<String, String> download : s.table("download")) {
                did = Math.max(did, Integer.parseInt(download.get("Did")) + 1);
            }
            Map<String, String> download = new LinkedHashMap<>();
            download.put("Did", String.valueOf(did));
            download.put("userid", q.get("userid"));
            download.put("CPID", coupon.get("CPID"));
            download.put("Discertificate", String.valueOf(80000000 + did * 7919));
            download.put("gxsj", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            s.table("download").add(download);
            coupon.put("Downcount", String.valueOf(Integer.parseInt(coupon.get("Downcount")) + 1));
            reply.put("Error", "true");
            reply.put("Discertificate", download.get("Discertificate"));
            return ShopServer.records(Arrays.asList(reply));
        });
        // discountDisplay?key=...&userid=u&page=n: a page of 5 of the user's coupons (Did, certificate, gxsj and the coupon's tags)
        shop.route("discountDisplay", (s, q) -> {
            List<Map<String, String>> mine = new ArrayList<>();
            for (Map<String, String> download : s.table("download")) {
                if (download.get("userid").equals(q.get("userid"))) {
                    Map<String, String> record = new LinkedHashMap<>(s.find("coupon", "CPID", download.get("CPID")));
                    record.putAll(download);
                    // the list row shows the coupon's picture, fetched from the image host by its site path
                    record.put("image", "/upload/" + record.get("sytp"));
                    mine.add(record);
                }
            }
            return data(ShopServer.page(mine, q.get("page"), 5));
        });
        // DeleteDiscount?key=...&Did=n&type=1&userid=u: removes that download of the user; Error true when one was removed
        shop.route("DeleteDiscount", (s, q) -> {
            Map<String, String> download = s.find("download", "Did", q.get("Did"));
            boolean mine = download != null && download.get("userid").equals(q.get("userid"));
            if (mine) {
                s.table("download").remove(download);
            }
            return ShopServer.reply("Error", String.valueOf(mine));
        });
    }

    /** The records as <data> elements, the form of the service's list replies. */
    private static String data(List<Map<String, String>> records) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<urlset><url>");
        for (Map<String, String> record : records) {
            xml.append("<data>");
            for (Map.Entry<String, String> field : record.entrySet()) {
                xml.append('<').append(field.getKey()).append('>').append(ShopServer.escape(field.getValue()))
                        .append("</").append(field.getKey()).append('>');
            }
            xml.append("</data>");
        }
        return xml.append("</url></urlset>").toString();
    }
}
