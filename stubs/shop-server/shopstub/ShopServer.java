// Stand-in for the shop's web service, which cannot be had here: a small HTTP server on this machine.
// The app's hosts are placeholders; tests send every plain-http request here through the JVM settings
// http.proxyHost=127.0.0.1 and http.proxyPort=<port>. Requests are dispatched on the last path segment
// (for example "sales" or "hits") to the routes each area registers; the answers come from the records
// in stubs/shop-server/data/*.xml, which are kept in memory and changed by the requests (real state).
// Any other request for a picture (.jpg, .png, ...) gets a small one-colour PNG.
package shopstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class ShopServer {

    /** One request kind: answers with the reply body, or null for 404. */
    public interface Route {
        String answer(ShopServer shop, Map<String, String> query) throws Exception;
    }

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
    /** Every request path and query that arrived, oldest first (the tests read it while the server's threads add). */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private volatile long lastAnswer;

    private ShopServer(int port, File dataDir) throws Exception {
        File[] files = dataDir.listFiles((dir, name) -> name.endsWith(".xml"));
        Arrays.sort(files);
        for (File file : files) {
            load(file);
        }
        CommonRoutes.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the port (0: any free one) with the data in stubs/shop-server/data. */
    public static ShopServer start(int port) throws Exception {
        return new ShopServer(port, new File("stubs/shop-server/data"));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Waits (3 s at most) until no request has come or been answered for the given time. */
    public void awaitQuiet(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() - lastAnswer < millis && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    public void route(String name, Route route) {
        routes.put(name, route);
    }

    /** The records of a table, in file order; created empty when missing. */
    public synchronized List<Map<String, String>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first record of a table whose field has the value, or null. */
    public synchronized Map<String, String> find(String table, String field, String value) {
        for (Map<String, String> record : table(table)) {
            if (value != null && value.equals(record.get(field))) {
                return record;
            }
        }
        return null;
    }

    /** The records as the service writes them: one <url> element each, inside <root>. */
    public static String records(List<Map<String, String>> records) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<root>");
        for (Map<String, String> record : records) {
            xml.append("<url>");
            for (Map.Entry<String, String> field : record.entrySet()) {
                xml.append('<').append(field.getKey()).append('>').append(escape(field.getValue()))
                        .append("</").append(field.getKey()).append('>');
            }
            xml.append("</url>");
        }
        return xml.append("</root>").toString();
    }

    /** One record of one field, such as the <Error>true</Error> replies. */
    public static String reply(String field, String value) {
        Map<String, String> record = new LinkedHashMap<>();
        record.put(field, value);
        return records(Arrays.asList(record));
    }

    /** Page n (from 1) of size records; an empty list past the end. */
    public static <T> List<T> page(List<T> all, String page, int size) {
        int from = (Integer.parseInt(page == null || page.isEmpty() ? "1" : page) - 1) * size;
        if (from < 0 || from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    public static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private void load(File file) throws Exception {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
        NodeList tableNodes = root.getElementsByTagName("table");
        for (int t = 0; t < tableNodes.getLength(); t++) {
            Element tableElement = (Element) tableNodes.item(t);
            List<Map<String, String>> records = table(tableElement.getAttribute("name"));
            NodeList recordNodes = tableElement.getChildNodes();
            for (int r = 0; r < recordNodes.getLength(); r++) {
                if (recordNodes.item(r).getNodeType() != Node.ELEMENT_NODE) {
                    continue;
                }
                Map<String, String> record = new LinkedHashMap<>();
                NodeList fields = recordNodes.item(r).getChildNodes();
                for (int f = 0; f < fields.getLength(); f++) {
                    if (fields.item(f).getNodeType() == Node.ELEMENT_NODE) {
                        record.put(fields.item(f).getNodeName(), fields.item(f).getTextContent());
                    }
                }
                records.add(record);
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        lastAnswer = System.currentTimeMillis();
        synchronized (this) {
            requests.add(path + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery()));
        }
        String body;
        int status = 200;
        Route route = routes.get(name);
        boolean picture = route == null && name.matches(".+\\.(jpg|jpeg|png|bmp|gif)");
        byte[] bytes;
        try {
            body = route == null ? null : route.answer(this, query);
            if (body == null && !picture) {
                status = 404;
                body = "not found: " + path;
            }
            bytes = picture ? picture(name) : body.getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            picture = false;
            bytes = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", picture ? "image/png"
                : status == 200 ? "text/xml; charset=utf-8" : "text/plain");
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(status, -1);
        } else {
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
        lastAnswer = System.currentTimeMillis();
    }

    /** Every picture the app asks for: a small PNG of one colour, taken from its name. */
    private static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f));
        graphics.fillRect(0, 0, 16, 12);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> parse(String query) throws UnsupportedEncodingException {
        Map<String, String> values = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return values;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            values.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return values;
    }
}
