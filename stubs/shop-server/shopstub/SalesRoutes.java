// Stand-in for the shop's web service: the requests of the sales screens (see ShopServer).
package shopstub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SalesRoutes {

    /** Sales a page. */
    static final int PAGE_SIZE = 5;

    static void register(ShopServer shop) {
        // sales?key=...&type=0|categoryID&page=n (n from 0): the sales of that category (0: all), with the
        // views the hits route counted added to each record's hits
        shop.route("sales", (s, q) -> {
            String type = q.get("type");
            List<Map<String, String>> found = new ArrayList<>();
            for (Map<String, String> record : s.table("sales")) {
                if ("0".equals(type) || record.get("type").equals(type)) {
                    Map<String, String> sale = new LinkedHashMap<>(record);
                    Map<String, String> counter = s.find("hits", "key", "1/" + record.get("PTID"));
                    if (counter != null) {
                        sale.put("hits", String.valueOf(Integer.parseInt(record.get("hits"))
                                + Integer.parseInt(counter.get("count"))));
                    }
                    found.add(sale);
                }
            }
            return ShopServer.records(ShopServer.page(found, String.valueOf(Integer.parseInt(q.get("page")) + 1), PAGE_SIZE));
        });
        // Advertising?key=...: the banner's adverts
        shop.route("Advertising", (s, q) -> ShopServer.records(s.table("advert")));
        // salestype?key=...: the sales categories
        shop.route("salestype", (s, q) -> ShopServer.records(s.table("salestype")));
        // search.ashx?t=2&k=keyword&type=4&u=all: the notices whose title, intro or content hold the keyword
        shop.route("search.ashx", (s, q) -> {
            String keyword = q.get("k");
            List<Map<String, String>> found = new ArrayList<>();
            for (Map<String, String> record : s.table("search")) {
                if ((record.get("title") + record.get("intro") + record.get("content")).contains(keyword)) {
                    found.add(record);
                }
            }
            return ShopServer.records(found);
        });
    }
}
