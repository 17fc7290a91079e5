// Stand-in for the shop's web service: the requests of the tuangou screens (see ShopServer).
// Tables (data/tuangou.xml): "tuangou" the group buys, "orders" the users' orders, "merchant" the
// payment account, "score" the ratings given.
package shopstub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers the group-buy requests from the ShopServer's in-memory tables, so an order made by
 * SubmitOrders is seen by later orderDisplay, OrderPayInfo and OrderOperation calls until the
 * server stops. A new order's id is one past the highest stored orderId (1 when there are none),
 * and its number pads that id, so id 3 gives TG00000003. Its status is "1", unpaid; no route in
 * this file sets another status, so paid or refunded orders come only from the loaded data.
 * GroupBuyList sends an item's space-separated images field as image_url elements rather than as a
 * field of its own.
 */
final class TuangouRoutes {

    static final int LIST_PAGE = 20;
    static final int ORDER_PAGE = 10;

    static void register(ShopServer shop) {
        // GroupBuyList?key=...&list=<category>/<offset>: 0 file order, 1 most sold first, 2 cheapest first
        shop.route("GroupBuyList", (s, q) -> {
            String[] list = q.get("list").split("/");
            List<Map<String, String>> items = new ArrayList<>(s.table("tuangou"));
            if ("1".equals(list[0])) {
                items.sort(Comparator.comparing((Map<String, String> r) -> -Integer.parseInt(r.get("buy_count"))));
            } else if ("2".equals(list[0])) {
                items.sort(Comparator.comparing((Map<String, String> r) -> Double.parseDouble(r.get("price"))));
            }
            int offset = Integer.parseInt(list[1]);
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<urlset><url>");
            for (Map<String, String> item : items.subList(Math.min(offset, items.size()), Math.min(offset + LIST_PAGE, items.size()))) {
                xml.append("<data>");
                for (Map.Entry<String, String> field : item.entrySet()) {
                    if (!"images".equals(field.getKey())) {
                        xml.append('<').append(field.getKey()).append('>').append(ShopServer.escape(field.getValue()))
                                .append("</").append(field.getKey()).append('>');
                    }
                }
                xml.append("<detail_image>");
                for (String image : images(item)) {
                    xml.append("<image_url>").append(ShopServer.escape(image)).append("</image_url>");
                }
                xml.append("</detail_image></data>");
            }
            return xml.append("</url></urlset>").toString();
        });
        // SubmitOrders?key=...&UserID&TGID&Quantity&Tel&Unitprice&Totalprice: a new unpaid order
        shop.route("SubmitOrders", (s, q) -> {
            Map<String, String> item = s.find("tuangou", "CSID", q.get("TGID"));
            int quantity = q.get("Quantity") == null || !q.get("Quantity").matches("[1-9][0-9]*") ? 0 : Integer.parseInt(q.get("Quantity"));
            Map<String, String> reply = new LinkedHashMap<>();
            if (item == null || quantity == 0) {
                reply.put("Error", "false");
                return ShopServer.records(Arrays.asList(reply));
            }
            int id = 1;
            for (Map<String, String> order : s.table("orders")) {
                id = Math.max(id, Integer.parseInt(order.get("orderId")) + 1);
            }
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            double total = Double.parseDouble(item.get("price")) * quantity;
            Map<String, String> order = new LinkedHashMap<>();
            order.put("orderNumber", String.format("TG%08d", id));
            order.put("orderId", String.valueOf(id));
            order.put("userid", q.get("UserID"));
            order.put("csid", item.get("CSID"));
            order.put("title", item.get("title"));
            order.put("quantity", String.valueOf(quantity));
            order.put("unitPrice", item.get("price"));
            order.put("price", String.valueOf(total));
            order.put("totalPrice", String.valueOf(total));
            order.put("amount", total + " 元");
            order.put("status", "1");
            order.put("date", now.substring(0, 10));
            order.put("orderTime", now);
            order.put("statusTime", "");
            order.put("code", "");
            order.put("phone", item.get("tel"));
            order.put("imageUrl", item.get("thumbnail_url").replace("http://www.app-host.example", ""));
            s.table("orders").add(order);
            reply.put("number", order.get("orderNumber"));
            reply.put("Error", "true");
            reply.put("Oid", order.get("orderId"));
            return ShopServer.records(Arrays.asList(reply));
        });
        // orderDisplay?key=...&type=0|2|1&page=n&userid=u: all, unpaid, paid or refunded; newest first
        shop.route("orderDisplay", (s, q) -> {
            List<Map<String, String>> orders = new ArrayList<>();
            for (Map<String, String> order : s.table("orders")) {
                boolean unpaid = "1".equals(order.get("status"));
                if (order.get("userid").equals(q.get("userid"))
                        && ("0".equals(q.get("type")) || unpaid == "2".equals(q.get("type")))) {
                    orders.add(0, order);
                }
            }
            return ShopServer.records(ShopServer.page(orders, q.get("page"), ORDER_PAGE));
        });
        // OrderOperation?key=...&OID=n&type=4&TransactionID=t: type 4 deletes the order
        shop.route("OrderOperation", (s, q) -> {
            Map<String, String> order = s.find("orders", "orderId", q.get("OID"));
            boolean done = order != null && "4".equals(q.get("type"))
                    && ("0".equals(q.get("TransactionID")) ? "1".equals(order.get("status")) : order.get("orderNumber").equals(q.get("TransactionID")));
            if (done) {
                s.table("orders").remove(order);
            }
            return ShopServer.reply("Error", String.valueOf(done));
        });
        // OrderPayInfo?key=...&OID=n&TransactionID=t: what the payment service needs for the order
        shop.route("OrderPayInfo", (s, q) -> {
            Map<String, String> order = s.find("orders", "orderId", q.get("OID"));
            List<Map<String, String>> records = new ArrayList<>();
            if (order != null && order.get("orderNumber").equals(q.get("TransactionID"))) {
                Map<String, String> info = new LinkedHashMap<>(s.table("merchant").get(0));
                info.put("oid", order.get("orderId"));
                info.put("outTradeNo", order.get("orderNumber"));
                info.put("subject", order.get("title"));
                info.put("body", order.get("title") + " x " + order.get("quantity"));
                info.put("totalFee", order.get("totalPrice"));
                info.put("price", order.get("unitPrice"));
                info.put("quantity", order.get("quantity"));
                info.put("tel", order.get("phone"));
                info.put("status", order.get("status"));
                info.put("orderTime", order.get("orderTime"));
                info.put("payTime", order.get("statusTime"));
                records.add(info);
            }
            return ShopServer.records(records);
        });
        // SubmitScore?key=...&CSID=n&UserID=u&Score=1..5: stores the user's rating of the group buy
        shop.route("SubmitScore", (s, q) -> {
            String score = q.get("Score") == null ? "" : q.get("Score").replaceAll("\\.0$", "");
            boolean done = s.find("tuangou", "CSID", q.get("CSID")) != null && score.matches("[1-5]");
            if (done) {
                Map<String, String> rating = new LinkedHashMap<>();
                rating.put("csid", q.get("CSID"));
                rating.put("userid", q.get("UserID"));
                rating.put("score", score);
                s.table("score").add(rating);
            }
            return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<urlset><url><error>" + done + "</error></url></urlset>";
        });
    }

    private static List<String> images(Map<String, String> item) {
        return item.get("images").isEmpty() ? new ArrayList<>() : Arrays.asList(item.get("images").split(" "));
    }
}
