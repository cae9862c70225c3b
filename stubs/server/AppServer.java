// Stands in for the app's server: an in-memory HTTP server (JDK com.sun.net.httpserver) seeded from stubs/server/seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Endpoints take form or query parameters and answer {code, msg, data}: 1000 on success, 1001 with
 * a message otherwise. The signed-in user comes as parameter "uid". Pages start at 1.
 */
public class AppServer {
    static final int OK = 1000, ERR = 1001;
    static final String[] USER_FIELDS = {"userId", "imId", "nick", "face", "sex", "birth", "age", "pro", "proCode",
            "city", "cityCode", "hobby", "sign", "occupation", "height", "weight", "photoList", "vip", "vipEndTime"};
    /** Fields the server keeps; /api/user/update never writes them. */
    static final List<String> SERVER_FIELDS = List.of("userId", "photoList", "age", "vip", "vipEndTime");
    static final List<String> TEXT_FIELDS = List.of("imId", "nick", "face", "pro", "city", "hobby", "sign", "occupation");
    /** A 1x1 grey PNG served for the seed's pictures. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==");

    final Gson gson = new Gson();
    final HttpServer http;
    final String base;
    JsonObject config;
    JsonArray hobbies;
    final List<JsonObject> users = new ArrayList<>(), moods = new ArrayList<>(), reports = new ArrayList<>();
    final List<String> feedback = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** Requests served, by path. */
    public final Map<String, Integer> hits = new HashMap<>();
    /** Province and city names by code, from the app's own region table. */
    final Map<Long, String> regions = new HashMap<>();
    long nextId = 1000;

    public AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + http.getAddress().getPort();
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                StandardCharsets.UTF_8).replace("{base}", base);
        JsonObject s = JsonParser.parseString(seed).getAsJsonObject();
        config = s.getAsJsonObject("config");
        hobbies = s.getAsJsonArray("hobbies");
        for (JsonElement e : s.getAsJsonArray("users")) users.add(e.getAsJsonObject());
        for (JsonElement e : s.getAsJsonArray("moods")) moods.add(e.getAsJsonObject());
        for (JsonElement e : s.getAsJsonArray("files")) files.put(e.getAsString(), PNG);
        for (JsonObject o : users) nextId = Math.max(nextId, o.get("userId").getAsLong() + 1);
        for (JsonObject o : moods) nextId = Math.max(nextId, o.get("id").getAsLong() + 1);
        String cities = new String(Files.readAllBytes(Paths.get(System.getProperty("hh4.cities", "src/main/assets/city.json"))),
                StandardCharsets.UTF_8);
        for (JsonElement e : JsonParser.parseString(cities).getAsJsonArray()) {
            regions.put(e.getAsJsonObject().get("code").getAsLong(), e.getAsJsonObject().get("name").getAsString());
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("cities")) {
                regions.put(c.getAsJsonObject().get("code").getAsLong(), c.getAsJsonObject().get("name").getAsString());
            }
        }
        http.createContext("/", this::handle);
    }

    public AppServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** This server's address, e.g. for ApiConfig.BASE_URL. */
    public String getBaseUrl() {
        return base;
    }

    public static void main(String[] args) throws IOException {
        AppServer server = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("App server on " + server.getBaseUrl());
    }

    synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        hits.merge(path, 1, Integer::sum);
        if (path.startsWith("/files/")) {
            byte[] b = files.get(path.substring(7));
            ex.sendResponseHeaders(b == null ? 404 : 200, b == null ? -1 : b.length);
            if (b != null) ex.getResponseBody().write(b);
            ex.close();
            return;
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        List<String> urls = new ArrayList<>();
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), p, urls);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), p);
        }
        Object data;
        try {
            data = route(path, p, urls);
        } catch (Fail f) {
            reply(ex, ERR, f.getMessage(), null);
            return;
        } catch (RuntimeException e) {
            reply(ex, ERR, "参数错误", null);
            return;
        }
        reply(ex, OK, "success", data);
    }

    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    Object route(String path, Map<String, String> p, List<String> urls) {
        JsonObject me = p.containsKey("uid") ? findUser(num(p, "uid")) : null;
        switch (path) {
            case "/api/user/login":
                return login(p);
            case "/api/user/info":
                return loginResponse(user(num(p, "userId")));
            case "/api/user/get":
            case "/api/user/freeze": {
                user(num(p, "userId"));
                JsonObject u = user(num(p, "toUserId")), d = new JsonObject();
                d.add("userVo", vo(u));
                d.addProperty("freeze", u.has("freeze") && u.get("freeze").getAsBoolean());
                return d;
            }
            case "/api/user/list": {
                long self = num(p, "userId");
                int sex = (int) num(p, "sex");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject u : users) {
                    if (u.get("userId").getAsLong() != self && (sex == 0 || u.get("sex").getAsInt() == sex)) list.add(vo(u));
                }
                Collections.shuffle(list, new Random(num(p, "random")));
                return page(list, p);
            }
            case "/api/user/update": {
                JsonObject u = user(num(p, "userId"));
                if (u != need(me)) throw new Fail("只能修改自己的资料");
                if (blank(p.get("nick"))) throw new Fail("昵称不能为空");
                for (String f : USER_FIELDS) {
                    if (SERVER_FIELDS.contains(f) || !p.containsKey(f)) continue;
                    String v = p.get(f);
                    u.add(f, TEXT_FIELDS.contains(f) ? new JsonPrimitive(v) : new JsonPrimitive(Long.parseLong(v)));
                }
                for (String f : new String[]{"pro", "city"}) {
                    if (p.containsKey(f + "Code")) u.addProperty(f, regions.getOrDefault(num(p, f + "Code"), ""));
                }
                return vo(u);
            }
            case "/api/user/photo": {
                JsonObject u = user(num(p, "userId"));
                if (u != need(me)) throw new Fail("只能修改自己的资料");
                JsonArray photos = u.has("photoList") ? u.getAsJsonArray("photoList") : new JsonArray();
                for (String s : p.get("photos").split(",")) {
                    if (s.isEmpty()) continue;
                    if ("2".equals(p.get("type"))) {
                        if (!photos.remove(new JsonPrimitive(s))) throw new Fail("照片不存在");
                    } else {
                        photos.add(s);
                    }
                }
                u.add("photoList", photos);
                return photos;
            }
            case "/api/user/cancel":
                users.remove(need(me));
                return null;
            case "/api/hobby/list":
                return hobbies;
            case "/api/config/protocol":
                return config.get("protocol");
            case "/api/feedback":
                if (blank(p.get("content"))) throw new Fail("请输入反馈内容");
                feedback.add(need(me).get("userId") + ": " + p.get("content"));
                return null;
            case "/api/sysmsg/send": { // operator: a notice to every user, pushed over the IM as a system message
                if (blank(p.get("content"))) throw new Fail("内容不能为空");
                JsonObject im = new JsonObject();
                im.addProperty("messageType", 1);
                im.addProperty("contentType", 4); // the kind home's list hides
                im.addProperty("content", p.get("content"));
                for (JsonObject u : users) im("system", u, im);
                return null;
            }
            case "/api/user/setFreeze": { // operator: freezes or frees a user, who is told over the IM to reload
                JsonObject u = user(num(p, "userId")), im = new JsonObject();
                u.addProperty("freeze", "1".equals(p.get("freeze")));
                im.addProperty("messageType", 2);
                im.addProperty("contentType", 1);
                im("admin", u, im);
                return null;
            }
            case "/api/circle/list":
                return circleList(p, me);
            case "/api/circle/detail":
                return circle(mood(num(p, "circleId")), me);
            case "/api/circle/add":
                return addCircle(p, need(me));
            case "/api/circle/laud": {
                JsonArray likers = mood(num(p, "circleId")).getAsJsonArray("likers");
                JsonElement id = need(me).get("userId");
                boolean like = "1".equals(p.get("type"));
                if (like == likers.contains(id)) throw new Fail(like ? "已经点过赞了" : "还没有点赞");
                if (like) likers.add(id); else likers.remove(id);
                return likers.size();
            }
            case "/api/comment/list": {
                List<JsonObject> list = new ArrayList<>();
                JsonArray cs = mood(num(p, "circleId")).getAsJsonArray("comments");
                for (int i = cs.size() - 1; i >= 0; i--) {
                    JsonObject c = cs.get(i).getAsJsonObject().deepCopy();
                    c.add("userVo", vo(findUser(c.get("userId").getAsLong())));
                    c.addProperty("createTimeStr", time(c.get("createTime").getAsLong()));
                    list.add(c);
                }
                return page(list, p);
            }
            case "/api/comment/add": {
                JsonObject m = mood(num(p, "circleId"));
                if (blank(p.get("content"))) throw new Fail("评论内容不能为空");
                JsonObject c = new JsonObject();
                c.add("userId", need(me).get("userId"));
                c.addProperty("content", p.get("content"));
                c.addProperty("createTime", System.currentTimeMillis());
                m.getAsJsonArray("comments").add(c);
                return null;
            }
            case "/api/report": {
                JsonObject u = user(num(p, "userId"));
                if (u == need(me)) throw new Fail("不能举报自己哦");
                JsonObject r = new JsonObject();
                r.add("from", me.get("userId"));
                r.add("userId", u.get("userId"));
                r.addProperty("pos", p.get("pos"));
                r.addProperty("detail", p.get("detail"));
                reports.add(r);
                return null;
            }
            case "/api/file/upload":
                if (urls.isEmpty()) throw new Fail("没有文件");
                return urls.get(0);
            case "/api/files/upload":
                if (urls.isEmpty()) throw new Fail("没有文件");
                return urls;
            default:
                throw new Fail("接口不存在");
        }
    }

    JsonObject login(Map<String, String> p) {
        String type = p.get("type"), key;
        if ("4".equals(type)) {
            key = "deviceId";
        } else if ("2".equals(type)) {
            key = "phone";
            if (blank(p.get("phone")) || blank(p.get("code"))) throw new Fail("缺少必要参数");
            if (!p.get("phone").matches("1\\d{10}") || !p.get("code").matches("\\d{4,6}")) throw new Fail("手机号或验证码错误");
        } else {
            throw new Fail("不支持的登录方式");
        }
        if (blank(p.get(key))) throw new Fail("缺少必要参数");
        for (JsonObject u : users) {
            if (u.has(key) && u.get(key).getAsString().equals(p.get(key))) return loginResponse(u);
        }
        long id = nextId++;
        JsonObject u = new JsonObject();
        u.addProperty("userId", id);
        for (String f : TEXT_FIELDS) u.addProperty(f, "");
        u.addProperty("imId", "im" + id);
        u.addProperty("nick", "用户" + id);
        u.addProperty("sex", p.containsKey("sex") ? Integer.parseInt(p.get("sex")) : 1);
        u.add("photoList", new JsonArray());
        u.addProperty(key, p.get(key));
        users.add(u);
        return loginResponse(u);
    }

    JsonObject loginResponse(JsonObject u) {
        JsonObject r = new JsonObject();
        r.add("userVo", vo(u));
        r.add("configVo", config.get("configVo"));
        r.add("switchVo", config.get("switchVo"));
        r.addProperty("freeze", u.has("freeze") && u.get("freeze").getAsBoolean());
        return r;
    }

    Object circleList(Map<String, String> p, JsonObject me) {
        long author = p.containsKey("userId") ? num(p, "userId") : 0;
        int moodType = p.containsKey("moodType") ? (int) num(p, "moodType") : -1;
        Set<Long> friends = "1".equals(p.get("scope")) ? friends(need(me).get("userId").getAsLong()) : null;
        List<JsonObject> list = new ArrayList<>();
        for (int i = moods.size() - 1; i >= 0; i--) {
            JsonObject m = moods.get(i);
            long uid = m.get("userId").getAsLong();
            if ((author == 0 || author == uid) && (moodType < 0 || m.get("type").getAsInt() == moodType)
                    && (friends == null || friends.contains(uid)) && findUser(uid) != null) {
                list.add(circle(m, me));
            }
        }
        return page(list, p);
    }

    /** Friends: users whose moods one liked or commented on, and users who did so on one's moods. */
    Set<Long> friends(long id) {
        Set<Long> set = new HashSet<>();
        for (JsonObject m : moods) {
            long author = m.get("userId").getAsLong();
            Set<Long> touched = new LinkedHashSet<>();
            for (JsonElement e : m.getAsJsonArray("likers")) touched.add(e.getAsLong());
            for (JsonElement e : m.getAsJsonArray("comments")) touched.add(e.getAsJsonObject().get("userId").getAsLong());
            if (touched.contains(id)) set.add(author);
            if (author == id) set.addAll(touched);
        }
        set.remove(id);
        return set;
    }

    JsonObject addCircle(Map<String, String> p, JsonObject me) {
        JsonArray res = blank(p.get("resource")) ? new JsonArray() : JsonParser.parseString(p.get("resource")).getAsJsonArray();
        if (blank(p.get("content")) && res.size() == 0) throw new Fail("内容不能为空");
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId++);
        m.add("userId", me.get("userId"));
        m.addProperty("content", p.get("content") == null ? "" : p.get("content"));
        m.addProperty("type", p.containsKey("type") ? Integer.parseInt(p.get("type")) : 0);
        m.addProperty("createTime", System.currentTimeMillis());
        m.add("resources", res);
        m.add("likers", new JsonArray());
        m.add("comments", new JsonArray());
        moods.add(m);
        return circle(m, me);
    }

    /** A mood as the app reads it: {userVo, circleVo, circleResourceVos}. */
    JsonObject circle(JsonObject m, JsonObject me) {
        JsonObject c = new JsonObject(), v = new JsonObject();
        v.add("id", m.get("id"));
        v.add("content", m.get("content"));
        v.addProperty("type", m.get("type").getAsInt());
        v.addProperty("timeStr", time(m.get("createTime").getAsLong()));
        v.addProperty("comments", m.getAsJsonArray("comments").size());
        v.addProperty("likes", m.getAsJsonArray("likers").size());
        v.addProperty("hasLaud", me != null && m.getAsJsonArray("likers").contains(me.get("userId")));
        c.add("userVo", vo(findUser(m.get("userId").getAsLong())));
        c.add("circleVo", v);
        c.add("circleResourceVos", m.get("resources"));
        return c;
    }

    JsonObject vo(JsonObject u) {
        if (u == null) return null;
        JsonObject v = new JsonObject();
        for (String f : USER_FIELDS) if (u.has(f)) v.add(f, u.get(f));
        return v;
    }

    List<JsonObject> page(List<JsonObject> list, Map<String, String> p) {
        int page = Math.max(1, (int) num(p, "page")), size = (int) num(p, "size");
        if (size <= 0) throw new Fail("参数错误");
        int from = Math.min(list.size(), (page - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** Sends a custom IM message (MyMessage JSON) from a service account to the user's IM account. */
    void im(String from, JsonObject u, JsonObject data) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(gson.toJson(data).getBytes(StandardCharsets.UTF_8));
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        TIMManager.getInstance().sendMsg(from, u.get("imId").getAsString(), msg);
    }

    JsonObject findUser(long id) {
        for (JsonObject u : users) if (u.get("userId").getAsLong() == id) return u;
        return null;
    }

    JsonObject user(long id) {
        JsonObject u = findUser(id);
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    JsonObject need(JsonObject me) {
        if (me == null) throw new Fail("请先登录");
        return me;
    }

    JsonObject mood(long id) {
        for (JsonObject m : moods) if (m.get("id").getAsLong() == id) return m;
        throw new Fail("动态不存在");
    }

    static long num(Map<String, String> p, String key) {
        return Long.parseLong(p.get(key));
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t));
    }

    void reply(HttpExchange ex, int code, String msg, Object data) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", gson.toJsonTree(data));
        byte[] b = gson.toJson(o).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    static void parseForm(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** Reads form fields into p; stores each file part and adds its URL to urls. */
    void parseMultipart(byte[] body, String boundary, Map<String, String> p, List<String> urls) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary.replace("\"", "");
        for (String part : text.split(java.util.regex.Pattern.quote(delim))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end);
            byte[] content = part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file != null) {
                String key = (nextId++) + "_" + file.replaceAll("[^A-Za-z0-9._-]", "");
                files.put(key, content);
                urls.add(base + "/files/" + key);
            } else if (name != null) {
                p.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }
}
