// Stand-in for the shop's web service: the requests that several areas share (version check, hit counts),
// and the list that calls each area's routes.
package shopstub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CommonRoutes {

    static void register(ShopServer shop) {
        // autoupdate?key=...&System=1: the newest version and where to fetch it
        shop.route("autoupdate", (s, q) -> ShopServer.records(s.table("version")));
        // hits?type=1|2|3&ID=n: counts one view of a sale, a business or a coupon
        shop.route("hits", (s, q) -> {
            String key = q.get("type") + "/" + q.get("ID");
            Map<String, String> counter = s.find("hits", "key", key);
            if (counter == null) {
                counter = new LinkedHashMap<>();
                counter.put("key", key);
                counter.put("count", "0");
                s.table("hits").add(counter);
            }
            counter.put("count", String.valueOf(Integer.parseInt(counter.get("count")) + 1));
            Map<String, String> reply = new LinkedHashMap<>();
            reply.put("Operation", counter.get("count"));
            List<Map<String, String>> records = new ArrayList<>();
            records.add(reply);
            return ShopServer.records(records);
        });
        SalesRoutes.register(shop);
        DiscountRoutes.register(shop);
        TuangouRoutes.register(shop);
        UserRoutes.register(shop);
        MoreRoutes.register(shop);
    }
}
