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
        JsonObject seedJson = JsonParser.parseString(seed).getAsJsonObject();
        config = seedJson.getAsJsonObject("config");
        hobbies = seedJson.getAsJsonArray("hobbies");
        for (JsonElement e : seedJson.getAsJsonArray("users")) users.add(e.getAsJsonObject());
        for (JsonElement e : seedJson.getAsJsonArray("moods")) moods.add(e.getAsJsonObject());
        for (JsonElement e : seedJson.getAsJsonArray("files")) files.put(e.getAsString(), PNG);
        for (JsonObject user : users) nextId = Math.max(nextId, user.get("userId").getAsLong() + 1);
        for (JsonObject mood : moods) nextId = Math.max(nextId, mood.get("id").getAsLong() + 1);
        String cities = new String(Files.readAllBytes(Paths.get(System.getProperty("hh4.cities", "src/main/assets/city.json"))),
                StandardCharsets.UTF_8);
        for (JsonElement province : JsonParser.parseString(cities).getAsJsonArray()) {
            regions.put(province.getAsJsonObject().get("code").getAsLong(), province.getAsJsonObject().get("name").getAsString());
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("cities")) {
                regions.put(city.getAsJsonObject().get("code").getAsLong(), city.getAsJsonObject().get("name").getAsString());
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
            byte[] file = files.get(path.substring(7));
            ex.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            if (file != null) ex.getResponseBody().write(file);
            ex.close();
            return;
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> params = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        List<String> urls = new ArrayList<>();
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params, urls);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        Object data;
        try {
            data = route(path, params, urls);
        } catch (Fail fail) {
            reply(ex, ERR, fail.getMessage(), null);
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

    Object route(String path, Map<String, String> params, List<String> urls) {
        JsonObject me = params.containsKey("uid") ? findUser(num(params, "uid")) : null;
        switch (path) {
            case "/api/user/login":
                return login(params);
            case "/api/user/info":
                return loginResponse(user(num(params, "userId")));
            case "/api/user/get":
            case "/api/user/freeze": {
                user(num(params, "userId"));
                JsonObject user = user(num(params, "toUserId")), answer = new JsonObject();
                answer.add("userVo", vo(user));
                answer.addProperty("freeze", user.has("freeze") && user.get("freeze").getAsBoolean());
                return answer;
            }
            case "/api/user/list": {
                long self = num(params, "userId");
                int sex = (int) num(params, "sex");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject user : users) {
                    if (user.get("userId").getAsLong() != self && (sex == 0 || user.get("sex").getAsInt() == sex)) list.add(vo(user));
                }
                Collections.shuffle(list, new Random(num(params, "random")));
                return page(list, params);
            }
            case "/api/user/update": {
                JsonObject user = user(num(params, "userId"));
                if (user != need(me)) throw new Fail("只能修改自己的资料");
                if (blank(params.get("nick"))) throw new Fail("昵称不能为空");
                for (String field : USER_FIELDS) {
                    if (SERVER_FIELDS.contains(field) || !params.containsKey(field)) continue;
                    String value = params.get(field);
                    user.add(field, TEXT_FIELDS.contains(field) ? new JsonPrimitive(value) : new JsonPrimitive(Long.parseLong(value)));
                }
                for (String region : new String[]{"pro", "city"}) {
                    if (params.containsKey(region + "Code")) user.addProperty(region, regions.getOrDefault(num(params, region + "Code"), ""));
                }
                return vo(user);
            }
            case "/api/user/photo": {
                JsonObject user = user(num(params, "userId"));
                if (user != need(me)) throw new Fail("只能修改自己的资料");
                JsonArray photos = user.has("photoList") ? user.getAsJsonArray("photoList") : new JsonArray();
                for (String photo : params.get("photos").split(",")) {
                    if (photo.isEmpty()) continue;
                    if ("2".equals(params.get("type"))) {
                        if (!photos.remove(new JsonPrimitive(photo))) throw new Fail("照片不存在");
                    } else {
                        photos.add(photo);
                    }
                }
                user.add("photoList", photos);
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
                if (blank(params.get("content"))) throw new Fail("请输入反馈内容");
                feedback.add(need(me).get("userId") + ": " + params.get("content"));
                return null;
            case "/api/sysmsg/send": { // operator: a notice to every user, pushed over the IM as a system message
                if (blank(params.get("content"))) throw new Fail("内容不能为空");
                JsonObject im = new JsonObject();
                im.addProperty("messageType", 1);
                im.addProperty("contentType", 4); // the kind home's list hides
                im.addProperty("content", params.get("content"));
                for (JsonObject user : users) im("system", user, im);
                return null;
            }
            case "/api/user/setFreeze": { // operator: freezes or frees a user, who is told over the IM to reload
                JsonObject user = user(num(params, "userId")), im = new JsonObject();
                user.addProperty("freeze", "1".equals(params.get("freeze")));
                im.addProperty("messageType", 2);
                im.addProperty("contentType", 1);
                im("admin", user, im);
                return null;
            }
            case "/api/circle/list":
                return circleList(params, me);
            case "/api/circle/detail":
                return circle(mood(num(params, "circleId")), me);
            case "/api/circle/add":
                return addCircle(params, need(me));
            case "/api/circle/laud": {
                JsonArray likers = mood(num(params, "circleId")).getAsJsonArray("likers");
                JsonElement id = need(me).get("userId");
                boolean like = "1".equals(params.get("type"));
                if (like == likers.contains(id)) throw new Fail(like ? "已经点过赞了" : "还没有点赞");
                if (like) likers.add(id); else likers.remove(id);
                return likers.size();
            }
            case "/api/comment/list": {
                List<JsonObject> list = new ArrayList<>();
                JsonArray comments = mood(num(params, "circleId")).getAsJsonArray("comments");
                for (int i = comments.size() - 1; i >= 0; i--) {
                    JsonObject comment = comments.get(i).getAsJsonObject().deepCopy();
                    comment.add("userVo", vo(findUser(comment.get("userId").getAsLong())));
                    comment.addProperty("createTimeStr", time(comment.get("createTime").getAsLong()));
                    list.add(comment);
                }
                return page(list, params);
            }
            case "/api/comment/add": {
                JsonObject mood = mood(num(params, "circleId"));
                if (blank(params.get("content"))) throw new Fail("评论内容不能为空");
                JsonObject comment = new JsonObject();
                comment.add("userId", need(me).get("userId"));
                comment.addProperty("content", params.get("content"));
                comment.addProperty("createTime", System.currentTimeMillis());
                mood.getAsJsonArray("comments").add(comment);
                return null;
            }
            case "/api/report": {
                JsonObject user = user(num(params, "userId"));
                if (user == need(me)) throw new Fail("不能举报自己哦");
                JsonObject report = new JsonObject();
                report.add("from", me.get("userId"));
                report.add("userId", user.get("userId"));
                report.addProperty("pos", params.get("pos"));
                report.addProperty("detail", params.get("detail"));
                reports.add(report);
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

    JsonObject login(Map<String, String> params) {
        String type = params.get("type"), key;
        if ("4".equals(type)) {
            key = "deviceId";
        } else if ("2".equals(type)) {
            key = "phone";
            if (blank(params.get("phone")) || blank(params.get("code"))) throw new Fail("缺少必要参数");
            // The code is only checked for format here, never compared with one that was sent to
            // the phone.
            if (!params.get("phone").matches("1\\d{10}") || !params.get("code").matches("\\d{4,6}")) throw new Fail("手机号或验证码错误");
        } else {
            throw new Fail("不支持的登录方式");
        }
        if (blank(params.get(key))) throw new Fail("缺少必要参数");
        for (JsonObject user : users) {
            if (user.has(key) && user.get(key).getAsString().equals(params.get(key))) return loginResponse(user);
        }
        long id = nextId++;
        JsonObject user = new JsonObject();
        user.addProperty("userId", id);
        for (String field : TEXT_FIELDS) user.addProperty(field, "");
        user.addProperty("imId", "im" + id);
        user.addProperty("nick", "用户" + id);
        user.addProperty("sex", params.containsKey("sex") ? Integer.parseInt(params.get("sex")) : 1);
        user.add("photoList", new JsonArray());
        user.addProperty(key, params.get(key));
        users.add(user);
        return loginResponse(user);
    }

    JsonObject loginResponse(JsonObject user) {
        JsonObject response = new JsonObject();
        response.add("userVo", vo(user));
        response.add("configVo", config.get("configVo"));
        response.add("switchVo", config.get("switchVo"));
        response.addProperty("freeze", user.has("freeze") && user.get("freeze").getAsBoolean());
        return response;
    }

    Object circleList(Map<String, String> params, JsonObject me) {
        long author = params.containsKey("userId") ? num(params, "userId") : 0;
        int moodType = params.containsKey("moodType") ? (int) num(params, "moodType") : -1;
        Set<Long> friends = "1".equals(params.get("scope")) ? friends(need(me).get("userId").getAsLong()) : null;
        List<JsonObject> list = new ArrayList<>();
        for (int i = moods.size() - 1; i >= 0; i--) {
            JsonObject mood = moods.get(i);
            long uid = mood.get("userId").getAsLong();
            if ((author == 0 || author == uid) && (moodType < 0 || mood.get("type").getAsInt() == moodType)
                    && (friends == null || friends.contains(uid)) && findUser(uid) != null) {
                list.add(circle(mood, me));
            }
        }
        return page(list, params);
    }

    /** Friends: users whose moods one liked or commented on, and users who did so on one's moods. */
    Set<Long> friends(long id) {
        Set<Long> set = new HashSet<>();
        for (JsonObject mood : moods) {
            long author = mood.get("userId").getAsLong();
            Set<Long> touched = new LinkedHashSet<>();
            for (JsonElement e : mood.getAsJsonArray("likers")) touched.add(e.getAsLong());
            for (JsonElement e : mood.getAsJsonArray("comments")) touched.add(e.getAsJsonObject().get("userId").getAsLong());
            if (touched.contains(id)) set.add(author);
            if (author == id) set.addAll(touched);
        }
        set.remove(id);
        return set;
    }

    JsonObject addCircle(Map<String, String> params, JsonObject me) {
        JsonArray res = blank(params.get("resource")) ? new JsonArray() : JsonParser.parseString(params.get("resource")).getAsJsonArray();
        if (blank(params.get("content")) && res.size() == 0) throw new Fail("内容不能为空");
        JsonObject mood = new JsonObject();
        mood.addProperty("id", nextId++);
        mood.add("userId", me.get("userId"));
        mood.addProperty("content", params.get("content") == null ? "" : params.get("content"));
        mood.addProperty("type", params.containsKey("type") ? Integer.parseInt(params.get("type")) : 0);
        mood.addProperty("createTime", System.currentTimeMillis());
        mood.add("resources", res);
        mood.add("likers", new JsonArray());
        mood.add("comments", new JsonArray());
        moods.add(mood);
        return circle(mood, me);
    }

    /** A mood as the app reads it: {userVo, circleVo, circleResourceVos}. */
    JsonObject circle(JsonObject mood, JsonObject me) {
        JsonObject response = new JsonObject(), circleVo = new JsonObject();
        circleVo.add("id", mood.get("id"));
        circleVo.add("content", mood.get("content"));
        circleVo.addProperty("type", mood.get("type").getAsInt());
        circleVo.addProperty("timeStr", time(mood.get("createTime").getAsLong()));
        circleVo.addProperty("comments", mood.getAsJsonArray("comments").size());
        circleVo.addProperty("likes", mood.getAsJsonArray("likers").size());
        circleVo.addProperty("hasLaud", me != null && mood.getAsJsonArray("likers").contains(me.get("userId")));
        response.add("userVo", vo(findUser(mood.get("userId").getAsLong())));
        response.add("circleVo", circleVo);
        response.add("circleResourceVos", mood.get("resources"));
        return response;
    }

    JsonObject vo(JsonObject user) {
        if (user == null) return null;
        JsonObject userVo = new JsonObject();
        for (String field : USER_FIELDS) if (user.has(field)) userVo.add(field, user.get(field));
        return userVo;
    }

    List<JsonObject> page(List<JsonObject> list, Map<String, String> params) {
        int page = Math.max(1, (int) num(params, "page")), size = (int) num(params, "size");
        if (size <= 0) throw new Fail("参数错误");
        int from = Math.min(list.size(), (page - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** Sends a custom IM message (MyMessage JSON) from a service account to the user's IM account. */
    void im(String from, JsonObject user, JsonObject data) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(gson.toJson(data).getBytes(StandardCharsets.UTF_8));
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        TIMManager.getInstance().sendMsg(from, user.get("imId").getAsString(), msg);
    }

    JsonObject findUser(long id) {
        for (JsonObject user : users) if (user.get("userId").getAsLong() == id) return user;
        return null;
    }

    JsonObject user(long id) {
        JsonObject user = findUser(id);
        if (user == null) throw new Fail("用户不存在");
        return user;
    }

    JsonObject need(JsonObject me) {
        if (me == null) throw new Fail("请先登录");
        return me;
    }

    JsonObject mood(long id) {
        for (JsonObject mood : moods) if (mood.get("id").getAsLong() == id) return mood;
        throw new Fail("动态不存在");
    }

    static long num(Map<String, String> params, String key) {
        return Long.parseLong(params.get(key));
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t));
    }

    void reply(HttpExchange ex, int code, String msg, Object data) throws IOException {
        JsonObject response = new JsonObject();
        response.addProperty("code", code);
        response.addProperty("msg", msg);
        response.add("data", gson.toJsonTree(data));
        byte[] bytes = gson.toJson(response).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) return;
        for (String kv : form.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) params.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** Reads form fields into params; stores each file part and adds its URL to urls. */
    void parseMultipart(byte[] body, String boundary, Map<String, String> params, List<String> urls) {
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
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int start = i + key.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }
}
