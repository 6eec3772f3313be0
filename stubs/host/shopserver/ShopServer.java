// Stand-in for the shop's API server (the real one can't be had here): serves the app's
// endpoints over HTTP (127.0.0.1:80) and HTTPS (127.0.0.1:443) from the data in stubs/host/shop.json.
package shopserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.*;
import javax.net.ssl.*;

public class ShopServer {
    private static HttpServer http;
    private static HttpsServer https;
    private static ExecutorService pool;

    private static JsonObject data;
    private static JsonArray orders;
    private static final Map<String, Integer> tokens = new HashMap<>();
    private static final Map<Integer, Set<Integer>> collects = new HashMap<>();
    private static final Map<Integer, Map<Integer, Integer>> carts = new HashMap<>();
    private static final Map<Integer, String> signins = new HashMap<>();

    private static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList(
            "token", "page", "order_by", "cat_id", "goods_name", "is_give_integral"));

    public static synchronized void start() {
        stop();
        try {
            load();
            InetAddress lo = InetAddress.getByName("127.0.0.1");
            HttpHandler h = ShopServer::handle;
            pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "shop-server"); t.setDaemon(true); return t; });
            http = HttpServer.create(new InetSocketAddress(lo, 80), 50);
            https = HttpsServer.create(new InetSocketAddress(lo, 443), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            for (HttpServer s : new HttpServer[] {http, https}) {
                s.createContext("/", h);
                s.setExecutor(pool);
                s.start();
            }
        } catch (Exception e) {
            stop();
            throw new IllegalStateException("shop server failed to start", e);
        }
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
        if (pool != null) pool.shutdownNow();
        http = https = null;
        pool = null;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("shop server on 127.0.0.1:80 and :443");
        Thread.currentThread().join();
    }

    private static SSLContext sslContext() throws Exception {
        String file = System.getProperty("javax.net.ssl.trustStore");
        if (file == null) throw new IllegalStateException("javax.net.ssl.trustStore is not set");
        char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) { ks.load(in, pass); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void load() throws Exception {
        try (InputStream in = ShopServer.class.getResourceAsStream("/shop.json")) {
            if (in == null) throw new IllegalStateException("/shop.json not on the classpath");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        orders = data.getAsJsonArray("orders").deepCopy();
        tokens.clear(); collects.clear(); carts.clear(); signins.clear();
    }

    private static void handle(HttpExchange ex) {
        try {
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = ex.getRequestBody().read(buf)) != -1; ) body.write(buf, 0, n);
            if (type == null || type.contains("urlencoded")) parseForm(body.toString("UTF-8"), p);
            String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
            JsonObject answer;
            synchronized (ShopServer.class) { answer = route(path, p); }
            byte[] out = (answer == null ? fail("404", "接口不存在") : answer).toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.getResponseHeaders().set("Connection", "close");
            ex.sendResponseHeaders(answer == null ? 404 : 200, out.length);
            ex.getResponseBody().write(out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private static void parseForm(String s, Map<String, String> p) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                    URLDecoder.decode(i < 0 ? "" : pair.substring(i + 1), "UTF-8"));
        }
    }

    private static JsonObject ok(String msg, JsonElement d) {
        JsonObject o = fail("000000", msg);
        if (d != null) o.add("data", d);
        return o;
    }

    private static JsonObject fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject refuse(String msg) { return fail("100002", msg); }

    private static JsonObject notLoggedIn() { return fail("100001", "请先登录"); }

    private static JsonObject wrap(String key, Object v) {
        JsonObject o = new JsonObject();
        if (v instanceof JsonElement) o.add(key, (JsonElement) v); else o.addProperty(key, (String) v);
        return o;
    }

    private static int num(String s, int def) {
        try { return s == null ? def : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return def; }
    }

    private static JsonObject goods(int id) {
        for (JsonElement e : data.getAsJsonArray("goods")) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private static JsonArray page(List<JsonObject> all, Map<String, String> p) {
        int page = Math.max(1, num(p.get("page"), 1));
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * 10; i < all.size() && i < page * 10; i++) a.add(all.get(i));
        return a;
    }

    private static Set<Integer> collected(int uid) {
        return collects.computeIfAbsent(uid, k -> new HashSet<>());
    }

    private static JsonObject route(String path, Map<String, String> p) {
        Integer uid = p.containsKey("token") ? tokens.get(p.get("token")) : null;
        switch (path) {
            case "/api/goods/getList": return goodsList(p);
            case "/api/goods/getDetail": {
                JsonObject g = goods(num(p.get("id"), -1));
                if (g == null) return refuse("商品不存在");
                JsonObject d = g.deepCopy();
                d.addProperty("is_give_integral", g.getAsJsonArray("give_integral").size() > 0 ? 1 : 0);
                d.addProperty("is_collection", uid != null && collected(uid).contains(g.get("id").getAsInt()) ? 1 : 0);
                return ok("获取成功", d);
            }
            case "/api/goods/addcollect":
            case "/api/goods/delcollect": {
                if (uid == null) return notLoggedIn();
                JsonObject g = goods(num(p.get("goods_id"), -1));
                if (g == null) return refuse("商品不存在");
                int gid = g.get("id").getAsInt();
                if (path.endsWith("addcollect")) return collected(uid).add(gid) ? ok("收藏成功", null) : refuse("已收藏");
                return collected(uid).remove(gid) ? ok("取消收藏成功", null) : refuse("未收藏");
            }
            case "/api/cart/addgoods": {
                if (uid == null) return notLoggedIn();
                JsonObject g = goods(num(p.get("id"), -1));
                if (g == null) return refuse("商品不存在");
                int n = num(p.get("num"), p.containsKey("num") ? 0 : 1);
                if (n < 1) return refuse("商品数量错误");
                carts.computeIfAbsent(uid, k -> new LinkedHashMap<>()).merge(g.get("id").getAsInt(), n, Integer::sum);
                return ok("添加成功", null);
            }
            case "/api/goods_category/getList":
                return ok("获取成功", wrap("list", data.get("categories")));
            case "/api/support/advertising":
                return ok("获取成功", wrap("adv_list", data.get("banners")));
            case "/api/support/getsetting": {
                JsonElement v = data.getAsJsonObject("settings").get(String.valueOf(p.get("sign")));
                return v == null ? refuse("没有该配置") : ok("获取成功", wrap("url", v));
            }
            case "/api/support/noticeslist": {
                List<JsonObject> all = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("notices")) all.add(e.getAsJsonObject());
                all.sort((a, b) -> Long.compare(b.get("update_time").getAsLong(), a.get("update_time").getAsLong()));
                return ok("获取成功", wrap("list", page(all, p)));
            }
            case "/api/user/login": {
                String mobile = p.get("mobile");
                if (mobile == null || mobile.trim().isEmpty()) return refuse("请输入手机号");
                for (JsonElement e : data.getAsJsonArray("users")) {
                    JsonObject u = e.getAsJsonObject();
                    if (u.get("mobile").getAsString().equals(mobile.trim())
                            && u.get("password").getAsString().equals(p.get("password"))) {
                        String token = UUID.randomUUID().toString().replace("-", "");
                        tokens.put(token, u.get("id").getAsInt());
                        return ok("登录成功", wrap("token", token));
                    }
                }
                return refuse("手机号或密码错误");
            }
            case "/api/user/signin": {
                if (uid == null) return notLoggedIn();
                String today = LocalDate.now().toString();
                if (today.equals(signins.get(uid))) return refuse("今天已经签到过了");
                signins.put(uid, today);
                return ok("签到成功", null);
            }
            case "/api/order/orderlist": {
                if (uid == null) return notLoggedIn();
                List<JsonObject> mine = new ArrayList<>();
                for (JsonElement e : orders) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    if (o.remove("user_id").getAsInt() == uid) mine.add(o);
                }
                return ok("获取成功", wrap("order_list", page(mine, p)));
            }
            case "/api/order/delete": {
                if (uid == null) return notLoggedIn();
                int oid = num(p.get("order_id"), -1);
                for (int i = 0; i < orders.size(); i++) {
                    JsonObject o = orders.get(i).getAsJsonObject();
                    if (o.get("order_id").getAsInt() == oid && o.get("user_id").getAsInt() == uid) {
                        orders.remove(i);
                        return ok("删除成功", null);
                    }
                }
                return refuse("订单不存在");
            }
            default:
                return null;
        }
    }

    private static JsonObject goodsList(Map<String, String> p) {
        int cat = num(p.get("cat_id"), 0);
        String name = p.get("goods_name");
        boolean onlyIntegral = "1".equals(p.get("is_give_integral"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (cat != 0 && g.get("cat_id").getAsInt() != cat) continue;
            if (name != null && !name.isEmpty() && !g.get("goods_name").getAsString().contains(name)) continue;
            if (onlyIntegral && g.getAsJsonArray("give_integral").size() == 0) continue;
            boolean keep = true;
            for (Map.Entry<String, String> f : p.entrySet()) {
                JsonElement v = g.get(f.getKey());
                if (NOT_FILTERS.contains(f.getKey()) || v == null || !v.isJsonPrimitive() || f.getValue().isEmpty()) continue;
                if (!v.getAsString().equals(f.getValue())) keep = false;
            }
            if (!keep) continue;
            JsonObject item = g.deepCopy();
            item.remove("goods_content");
            item.remove("give_integral");
            list.add(item);
        }
        String[] ob = (p.containsKey("order_by") ? p.get("order_by") : "id").split(",");
        JsonElement sample = data.getAsJsonArray("goods").get(0).getAsJsonObject().get(ob[0].trim());
        String f = sample != null && sample.isJsonPrimitive() ? ob[0].trim() : "id";
        int dir = ob.length > 1 && "0".equals(ob[1].trim()) ? -1 : 1;
        list.sort((a, b) -> {
            int c = compare(a.get(f).getAsString(), b.get(f).getAsString()) * dir;
            return c != 0 ? c : Integer.compare(a.get("id").getAsInt(), b.get("id").getAsInt());
        });
        return ok("获取成功", wrap("list", page(list, p)));
    }

    private static int compare(String a, String b) {
        try { return Double.compare(Double.parseDouble(a), Double.parseDouble(b)); } catch (NumberFormatException e) { return a.compareTo(b); }
    }
}
