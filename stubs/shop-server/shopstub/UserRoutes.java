// Stand-in for the shop's web service: the requests of the user screens (see ShopServer).
// login, register and nullpublish change the tables "user" and "publish"; RsInfoType and bussiness
// read the second-hand categories and notices.
package shopstub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class UserRoutes {

    static void register(ShopServer shop) {
        // login?key=..&phone=..&password=..: <login>true|false</login><ID>user id, 0 when refused</ID>
        shop.route("login", (s, q) -> {
            Map<String, String> user = s.find("user", "phone", q.get("phone"));
            boolean known = user != null && user.get("password").equals(q.get("password"));
            Map<String, String> reply = new LinkedHashMap<>();
            reply.put("login", String.valueOf(known));
            reply.put("ID", known ? user.get("ID") : "0");
            List<Map<String, String>> records = new ArrayList<>();
            records.add(reply);
            return ShopServer.records(records);
        });
        // register?key=..&phone=..&password=..&email=..: <Error>true</Error> when added, false when the phone is taken
        shop.route("register", (s, q) -> {
            if (s.find("user", "phone", q.get("phone")) != null) {
                return ShopServer.reply("Error", "false");
            }
            Map<String, String> user = new LinkedHashMap<>();
            user.put("ID", String.valueOf(s.table("user").size() + 1));
            user.put("phone", q.get("phone"));
            user.put("password", q.get("password"));
            user.put("email", q.get("email"));
            s.table("user").add(user);
            return ShopServer.reply("Error", "true");
        });
        // nullpublish?key=..&userid=..&title=..&...: kept for review; <Operating>false</Operating> for an
        // unknown user or an empty title
        shop.route("nullpublish", (s, q) -> {
            String title = q.get("title");
            if (s.find("user", "ID", q.get("userid")) == null || title == null || title.trim().isEmpty()) {
                return ShopServer.reply("Operating", "false");
            }
            Map<String, String> item = new LinkedHashMap<>(q);
            item.remove("key");
            s.table("publish").add(item);
            return ShopServer.reply("Operating", "true");
        });
        // RsInfoType?key=..: the second-hand categories (ID, ClassName)
        shop.route("RsInfoType", (s, q) -> ShopServer.records(s.table("infotype")));
        // bussiness?key=..&type=category&page=n (from 0), optional sort=gxsj (newest first) or price
        // (cheapest first) and city=n: five notices a page
        shop.route("bussiness", (s, q) -> {
            List<Map<String, String>> found = new ArrayList<>();
            for (Map<String, String> record : s.table("bussiness")) {
                if (record.get("LBID").equals(q.get("type"))
                        && (q.get("city") == null || q.get("city").equals(record.get("city")))) {
                    found.add(record);
                }
            }
            if ("gxsj".equals(q.get("sort"))) {
                found.sort(Comparator.comparing((Map<String, String> r) -> r.get("gxsj")).reversed());
            } else if ("price".equals(q.get("sort"))) {
                found.sort(Comparator.comparing((Map<String, String> r) -> Double.valueOf(r.get("price"))));
            }
            return ShopServer.records(ShopServer.page(found, String.valueOf(Integer.parseInt(q.get("page")) + 1), 5));
        });
    }
}
