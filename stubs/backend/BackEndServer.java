// Small working replacement for the SDK's own back end, which can't be had here: a JDK HTTP server
// on loopback, at the port of HttpUtils.getBaseUrl() (system property evvonor.baseUrl). It checks
// logins, checks an order's sign with its own copy of the game key and creates the order, and keeps
// and prints every action logged to it. Started and stopped by the example and the tests.
package backend;

import com.evvonor.utils.HttpUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class BackEndServer {
    /** Every action received at the log path, in order. */
    public static final List<Map<String, String>> actions = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private static final Map<String, String> guids = new ConcurrentHashMap<String, String>();
    private static HttpServer server;
    private static String gameKey;

    public static synchronized void start(String key) throws IOException {
        URI base = URI.create(HttpUtils.getBaseUrl());
        gameKey = key;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), base.getPort()), 0);
        server.createContext(base.getPath(), exchange -> {
            String path = exchange.getRequestURI().getPath().substring(base.getPath().length());
            try {
                Map<String, String> form = form(exchange);
                answer(exchange, path.equals("login/checkchannel/") ? login(form)
                        : path.equals("payment/createorderid/") ? order(form)
                        : path.equals("log/action/") ? log(form) : reply("404", "no such path", null));
            } catch (Exception e) {
                throw new IOException(e);
            }
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static JSONObject login(Map<String, String> form) throws Exception {
        String uid = form.get("uid");
        if (isEmpty(uid) || isEmpty(form.get("token"))) {
            return reply("1", "uid and token required", null);
        }
        JSONObject data = new JSONObject();
        data.put("token", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        data.put("guid", guids.computeIfAbsent(uid, k -> UUID.randomUUID().toString()));
        return reply("0", "ok", data);
    }

    private static JSONObject order(Map<String, String> form) throws Exception {
        String plain = "game_id=" + form.get("game_id") + "&union_id=" + form.get("union_id")
                + "&user_id=" + form.get("user_id") + "&order_id=" + form.get("order_id")
                + "&product_id=" + form.get("product_id") + "&money=" + form.get("money")
                + "&notify_url=" + form.get("notify_url") + "&" + gameKey;
        StringBuilder sign = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8))) {
            sign.append(String.format("%02x", b));
        }
        if (!sign.toString().equals(form.get("sign"))) {
            System.out.println("[back end] order refused: sign error");
            return reply("1", "sign error", null);
        }
        JSONObject data = new JSONObject();
        data.put("order_id", UUID.randomUUID().toString().replace("-", ""));
        data.put("money", form.get("money"));
        System.out.println("[back end] order created " + data + " for cp order " + form.get("order_id"));
        return reply("0", "ok", data);
    }

    private static JSONObject log(Map<String, String> form) throws Exception {
        actions.add(form);
        System.out.println("[back end] action " + form.get("action") + "/" + form.get("status") + " " + form);
        return reply("0", "ok", null);
    }

    private static JSONObject reply(String code, String msg, JSONObject data) throws Exception {
        JSONObject json = new JSONObject();
        json.put("code", code);
        json.put("msg", msg);
        json.put("data", data == null ? new JSONObject() : data);
        return json;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<String, String>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, JSONObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
