// Stand-in for the shop's web service: the requests of the more screens (see ShopServer).
package shopstub;

import java.util.Map;

final class MoreRoutes {

    static void register(ShopServer shop) {
        // notify?key=...: every notice, oldest first, as <data> records (NotifyService reads those)
        shop.route("notify", (s, q) -> ShopServer.records(s.table("notify")).replace("<url>", "<data>").replace("</url>", "</data>"));
        // the web pages WebActivity opens, by name: they answer its HEAD check and its load
        for (Map<String, String> page : shop.table("page")) {
            shop.route(page.get("name"), (s, q) -> "<html><body>" + page.get("body") + "</body></html>");
        }
    }
}
