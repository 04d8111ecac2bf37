/*
 * Stand-in for the firm's backend server, which can't be had: a small HTTP server that
 * answers the app's form posts from its own data (stubs/seed.json, kept in memory) and
 * serves the APK and the pictures from stubs/files/.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import java.util.stream.Collectors;

public class BackendServer {
    //每页条数
    private static final int PAGE_SIZE = 5;
    //登录有效期 秒
    private static final int SESSION = 7 * 24 * 3600;
    //客户的姓名、电话、地址,拼到配送、奶箱、投诉、续订记录上
    private static final String[] CLIENT_KEYS = {"realname", "mobile", "province", "city", "area", "street", "neighbourhoods", "address", "vipflag"};

    //内存中的全部数据
    public final JsonObject state;
    private final HttpServer server;
    //token -> user_id
    private final Map<String, Integer> tokens = new HashMap<>();

    private BackendServer(HttpServer server, JsonObject state) {
        this.server = server;
        this.state = state;
    }

    public static BackendServer start(int port) throws IOException {
        String seed = new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendServer backend = new BackendServer(http, JsonParser.parseString(seed).getAsJsonObject());
        http.createContext("/", backend::api);
        http.createContext("/files/", backend::file);
        http.start();
        return backend;
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(Integer.parseInt(System.getProperty("backend.port", "8080")));
        System.out.println("后端替身已启动: " + backend.baseUrl());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    //表单请求
    private void api(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        Scanner scanner = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
        for (String pair : (scanner.hasNext() ? scanner.next() : "").split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                p.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        String path = ex.getRequestURI().getPath().substring(1);
        JsonObject answer;
        if (path.equals("time")) {
            answer = ok(new JsonPrimitive(now()));
        } else if (path.equals("version")) {
            JsonObject version = state.getAsJsonObject("version").deepCopy();
            version.addProperty("apk_url", url(version.get("apk_url")));
            answer = ok(version);
        } else if (path.equals("login")) {
            answer = login(p);
        } else {
            Integer user = tokens.get(p.get("token"));
            answer = user == null ? fail("您没有登录") : call(path, user, p);
        }
        if (answer == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    //APK与图片
    private void file(HttpExchange ex) throws IOException {
        Path f = Paths.get("stubs/files").resolve(Paths.get(ex.getRequestURI().getPath()).getFileName().toString());
        if (!Files.isRegularFile(f)) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            send(ex, 200, f.toString().endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png", Files.readAllBytes(f));
        }
    }

    private void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private JsonObject login(Map<String, String> p) {
        for (JsonElement e : state.getAsJsonArray("staff")) {
            JsonObject staff = e.getAsJsonObject();
            if (staff.get("name").getAsString().equals(p.get("name")) && staff.get("password").getAsString().equals(p.get("password"))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, staff.get("user_id").getAsInt());
                JsonObject data = new JsonObject();
                data.add("user_id", staff.get("user_id"));
                data.addProperty("token", token);
                data.addProperty("time_out", now() + SESSION);
                return ok(data);
            }
        }
        return fail("用户名或密码错误");
    }

    //需要登录的请求
    private JsonObject call(String path, int user, Map<String, String> p) {
        String search = p.containsKey("search") ? p.get("search") : "";
        switch (path) {
            case "logout":
                tokens.remove(p.get("token"));
                return ok(JsonNull.INSTANCE);
            case "personal": {
                JsonObject staff = mine("staff", user, null, null).get(0).deepCopy();
                staff.remove("password");
                staff.addProperty("headimg", url(staff.get("headimg")));
                return ok(staff);
            }
            case "delivery":
                return page(p, mine("deliveries", user, "type", p.get("type")).stream().map(this::delivery).collect(Collectors.toList()));
            case "delivery/complete": {
                JsonObject d = first(mine("deliveries", user, "deliveryid", p.get("deliveryid")));
                if (d == null || d.get("type").getAsInt() != 1) {
                    return fail("配送单不存在");
                }
                d.addProperty("type", 2);
                d.addProperty("recycle", Integer.parseInt(p.get("recycle")));
                d.addProperty("day", LocalDate.now().toString());
                return ok(JsonNull.INSTANCE);
            }
            case "reddot":
                return ok(counts("await", mine("deliveries", user, "type", "1").size()));
            case "recycle": {
                LocalDate today = LocalDate.now();
                JsonObject data = new JsonObject();
                data.add("sky", returns(user, today));
                data.add("week", returns(user, today.with(DayOfWeek.MONDAY)));
                data.add("month", returns(user, today.withDayOfMonth(1)));
                return ok(data);
            }
            case "milkbox":
                return page(p, mine("milkboxes", user, "status", p.get("type")).stream().map(this::withClient).collect(Collectors.toList()));
            case "milkbox/complete": {
                JsonObject box = first(mine("milkboxes", user, "milkbokid", p.get("milkbokid")));
                if (box == null) {
                    return fail("奶箱不存在");
                }
                box.addProperty("status", Integer.parseInt(p.get("status")));
                box.addProperty("count", Integer.parseInt(p.get("count")));
                return ok(JsonNull.INSTANCE);
            }
            case "milkbox/installsum":
                return ok(counts("await", mine("milkboxes", user, "status", "1").size(), "already", mine("milkboxes", user, "status", "2").size()));
            case "milkbox/recoverysum":
                return ok(counts("await", mine("milkboxes", user, "status", "3").size(), "already", mine("milkboxes", user, "status", "4").size()));
            case "complaint":
                return page(p, mine("complaints", user, "genre", p.get("genre")).stream().map(c -> {
                    JsonObject o = withClient(c);
                    if (!o.get("picture").getAsString().isEmpty()) {
                        o.addProperty("picture", url(o.get("picture")));
                    }
                    return o;
                }).collect(Collectors.toList()));
            case "complaint/dispose":
            case "complaint/complete": {
                //处理: 待处理 -> 处理中; 完成: 处理中 -> 已完成 并保存回复
                boolean complete = path.equals("complaint/complete");
                JsonObject c = first(mine("complaints", user, "complainid", p.get("complainid")));
                if (c == null || c.get("genre").getAsInt() != (complete ? 2 : 1)) {
                    return fail("投诉不存在");
                }
                c.addProperty("genre", complete ? 3 : 2);
                if (complete) {
                    c.addProperty("dispose", p.get("dispose"));
                }
                return ok(JsonNull.INSTANCE);
            }
            case "complaint/sum":
                return ok(counts("already", mine("complaints", user, "genre", "1").size(), "await", mine("complaints", user, "genre", "2").size(),
                        "retreat", mine("complaints", user, "genre", "3").size()));
            case "renew":
                return page(p, mine("renewals", user, "type", p.get("type")).stream().map(this::withClient)
                        .filter(o -> found(o, search)).collect(Collectors.toList()));
            case "renew/sum":
                return ok(counts("await", mine("renewals", user, "type", "2").size()));
            case "client":
                return page(p, mine("clients", user, null, null).stream().filter(o -> found(o, search)).map(c -> {
                    JsonObject o = c.deepCopy();
                    o.remove("goods");
                    return o;
                }).collect(Collectors.toList()));
            case "client/details": {
                JsonObject client = first(mine("clients", user, "addressid", p.get("addressid")));
                if (client == null) {
                    return fail("客户不存在");
                }
                JsonObject o = client.deepCopy();
                for (JsonElement e : o.getAsJsonArray("goods")) {
                    JsonObject order = e.getAsJsonObject();
                    JsonObject goods = goods(order.get("goodsid"));
                    order.add("title", goods.get("title"));
                    order.add("shorttitle", goods.get("shorttitle"));
                    order.addProperty("thumb", url(goods.get("thumb")));
                }
                return ok(o);
            }
            case "sameprice": {
                //同价的其他产品
                JsonObject order = order(user, p.get("order_goods_id"));
                if (order == null) {
                    return fail("订单不存在");
                }
                JsonObject ordered = goods(order.get("goodsid"));
                JsonArray list = new JsonArray();
                for (JsonElement e : state.getAsJsonArray("goods")) {
                    JsonObject goods = e.getAsJsonObject();
                    if (goods != ordered && goods.get("price").equals(ordered.get("price"))) {
                        JsonObject o = new JsonObject();
                        o.add("goodsid", goods.get("goodsid"));
                        o.add("title", goods.get("title"));
                        list.add(o);
                    }
                }
                return ok(list);
            }
            case "change": {
                JsonObject order = order(user, p.get("order_goods_id"));
                if (order == null) {
                    return fail("订单不存在");
                }
                order.addProperty("goodsid", Integer.parseInt(p.get("goods_id")));
                return ok(JsonNull.INSTANCE);
            }
            default:
                return null;
        }
    }

    //本人的记录,可按 key=value 筛选
    private List<JsonObject> mine(String name, int user, String key, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("user_id").getAsInt() == user && (key == null || o.get(key).getAsString().equals(value))) {
                list.add(o);
            }
        }
        return list;
    }

    private JsonObject first(List<JsonObject> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    //分页 paging 为空或1是第一页
    private JsonObject page(Map<String, String> p, List<JsonObject> all) {
        String paging = p.get("paging");
        int from = (paging == null || paging.isEmpty() ? 0 : Math.max(Integer.parseInt(paging), 1) - 1) * PAGE_SIZE;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(from + PAGE_SIZE, all.size()); i++) {
            list.add(all.get(i));
        }
        return ok(list);
    }

    //按客户姓名或电话搜索
    private boolean found(JsonObject o, String search) {
        return o.get("realname").getAsString().contains(search) || o.get("mobile").getAsString().contains(search);
    }

    //记录拼上客户信息
    private JsonObject withClient(JsonObject record) {
        JsonObject o = record.deepCopy();
        JsonObject client = first(mine("clients", record.get("user_id").getAsInt(), "addressid", record.get("addressid").getAsString()));
        for (String key : CLIENT_KEYS) {
            o.add(key, client.get(key));
        }
        return o;
    }

    //配送单: 客户姓名电话地址与产品名称
    private JsonObject delivery(JsonObject d) {
        JsonObject o = withClient(d);
        o.add("name", o.get("realname"));
        o.add("phone", o.get("mobile"));
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject goods = goods(e.getAsJsonObject().get("goodsid"));
            e.getAsJsonObject().add("title", goods.get("title"));
            e.getAsJsonObject().add("shorttitle", goods.get("shorttitle"));
        }
        return o;
    }

    //from 至今的应回收瓶数、已回收瓶数与回收率; 待配送的算今天
    private JsonObject returns(int user, LocalDate from) {
        int should = 0;
        int already = 0;
        for (JsonObject d : mine("deliveries", user, null, null)) {
            boolean todo = d.get("type").getAsInt() == 1;
            if (todo || !LocalDate.parse(d.get("day").getAsString()).isBefore(from)) {
                should += d.get("bottle").getAsInt();
                already += todo ? 0 : d.get("recycle").getAsInt();
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("should", String.valueOf(should));
        o.addProperty("already", String.valueOf(already));
        o.addProperty("ratio", should == 0 ? 0 : already * 100 / should);
        return o;
    }

    private JsonObject goods(JsonElement goodsid) {
        for (JsonElement e : state.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("goodsid").getAsInt() == goodsid.getAsInt()) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    //本人客户的订单产品
    private JsonObject order(int user, String ogid) {
        for (JsonObject client : mine("clients", user, null, null)) {
            for (JsonElement e : client.getAsJsonArray("goods")) {
                if (e.getAsJsonObject().get("OGid").getAsString().equals(ogid)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject counts(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty((String) kv[i], (Integer) kv[i + 1]);
        }
        return o;
    }

    private String url(JsonElement file) {
        return baseUrl() + "files/" + file.getAsString();
    }

    private int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    private JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("message", "成功");
        o.add("data", data);
        return o;
    }

    private JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("message", message);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }
}
