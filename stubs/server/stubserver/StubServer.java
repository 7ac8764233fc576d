// Stand-in for the app's backend (http://test.api.example), WeChat's sns/userinfo and the update
// download host, which cannot be had here. State in memory, seeded from stubs/server/seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    static final int PAGE = 20;
    static final String API = "/index.php/index/";
    static final Random random = new Random();
    static JsonObject seed;
    static final Map<String, JsonObject> tokens = new HashMap<>(); // login token -> user
    static final Map<String, String> codes = new HashMap<>(); // phone -> last SMS code
    static final Set<String> imgCodes = new HashSet<>();
    static final Map<String, String> resetTokens = new HashMap<>(); // reset token -> phone
    static final Set<String> reads = new HashSet<>(); // "user:type:id"
    static final Map<String, byte[]> files = new HashMap<>(); // served under /uploads/
    /** Stored complaints, each the request's fields plus the user's id. */
    public static final JsonArray complaints = new JsonArray();
    static boolean started;
    /** Paths a test has made unreachable: they are answered with 503, as by a server that is down. */
    public static final Set<String> down = ConcurrentHashMap.newKeySet();

    /** Binds HTTP 127.0.0.1:80 and HTTPS 127.0.0.1:443 once per JVM, on daemon threads. */
    public static synchronized void start() {
        if (started) return;
        final Exception[] error = {null};
        Thread t = new Thread(new Runnable() {
            public void run() {
                try {
                    load();
                    HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
                    HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
                    KeyStore ks = KeyStore.getInstance("PKCS12");
                    try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub-server.p12"))) {
                        ks.load(in, "changeit".toCharArray());
                    }
                    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                    kmf.init(ks, "changeit".toCharArray());
                    SSLContext ssl = SSLContext.getInstance("TLS");
                    ssl.init(kmf.getKeyManagers(), null, null);
                    https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                    // sets the JDK's TLS up now, before Robolectric puts Conscrypt first (its EC parameters break it)
                    ssl.createSSLEngine();
                    for (HttpServer s : new HttpServer[]{http, https}) {
                        s.createContext("/", StubServer::handle);
                        s.setExecutor(Executors.newCachedThreadPool(r -> {
                            Thread d = new Thread(r);
                            d.setDaemon(true);
                            return d;
                        }));
                        s.start(); // its dispatcher thread is a daemon like this one
                    }
                } catch (Exception e) {
                    error[0] = e;
                }
            }
        });
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        if (error[0] != null) throw new RuntimeException(error[0]);
        started = true;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stub server on 127.0.0.1:80 and :443");
        Thread.currentThread().join();
    }

    /** The last SMS code sent to the phone (the SMS gateway's stand-in). */
    public static synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    static void load() throws Exception {
        try (InputStreamReader r = new InputStreamReader(new FileInputStream(
                System.getProperty("stub.seed", "stubs/server/seed.json")), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(r).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("files").entrySet())
            files.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()));
    }

    static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] in = read(ex.getRequestBody());
            Map<String, String> p = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, byte[]> parts = new LinkedHashMap<>();
            if (type != null && type.startsWith("multipart/"))
                multipart(in, type.substring(type.indexOf("boundary=") + 9), parts);
            else
                form(new String(in, StandardCharsets.UTF_8), p);
            byte[] out = null;
            String contentType = "application/json;charset=utf-8";
            synchronized (StubServer.class) {
                JsonObject version = seed.getAsJsonObject("version");
                if (down.contains(path)) {
                    ex.sendResponseHeaders(503, -1);
                    return;
                } else if (path.startsWith("/uploads/")) {
                    out = files.get(path.substring(9));
                    contentType = "image/png";
                } else if (path.equals(version.get("path").getAsString())) {
                    out = Base64.getDecoder().decode(version.get("file").getAsString());
                    contentType = "application/vnd.android.package-archive";
                } else {
                    JsonElement r = answer(path, p, parts);
                    if (r != null) out = r.toString().getBytes(StandardCharsets.UTF_8);
                }
            }
            ex.getResponseHeaders().set("Content-Type", contentType);
            if (out == null) {
                ex.sendResponseHeaders(404, -1);
            } else {
                ex.sendResponseHeaders(200, out.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(out);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    static JsonElement answer(String path, Map<String, String> p, Map<String, byte[]> parts) {
        String token = p.get("token");
        JsonObject user = token == null ? null : tokens.get(token);
        boolean badToken = token != null && user == null;
        String phone;
        JsonObject r;
        switch (path) {
            case "/sns/userinfo": // WeChat's user info
                if (empty(p.get("access_token")) || empty(p.get("openid"))) {
                    r = new JsonObject();
                    r.addProperty("errcode", 40003);
                    r.addProperty("errmsg", "invalid openid");
                    return r;
                }
                // Accepts any non-empty access_token and answers with only openid, nickname and
                // headimgurl. WeChat's sns/userinfo checks the token against the openid and also
                // returns fields such as sex, province, city, country and privilege.
                r = new JsonObject();
                r.addProperty("openid", p.get("openid"));
                r.addProperty("nickname", "微信用户" + tail(p.get("openid")));
                r.addProperty("headimgurl", "http://test.api.example/uploads/" + seed.get("wx_head").getAsString());
                return r;
            case "/member/login": // version check
                JsonObject v = seed.getAsJsonObject("version");
                int ver = num(p.get("ver"));
                if (ver >= v.get("code").getAsInt()) return fail("已是最新版本");
                r = ok("发现新版本");
                JsonObject check = new JsonObject();
                check.addProperty("force", ver < v.get("force_below").getAsInt());
                check.add("text", v.get("text"));
                r.add("data", check);
                return r;
            case API + "register/letter":
                String letters = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz23456789", code = "";
                for (int i = 0; i < 4; i++) code += letters.charAt(random.nextInt(letters.length()));
                imgCodes.add(code);
                r = ok("获取成功");
                r.addProperty("code", code);
                return r;
            case API + "register/account":
                if (!imgCodes.remove(str(p.get("code")))) return fail("验证码错误");
                if (empty(p.get("account"))) return fail("请输入账号");
                if (find("account", p.get("account")) != null || find("phone", p.get("account")) != null) return fail("账号已存在");
                if (badPassword(p.get("password"))) return fail("请输入6-14位的密码");
                newUser(p.get("account"), p.get("password"), null, p.get("mark"));
                return ok("注册成功");
            case API + "send/index":
                phone = str(p.get("phone"));
                if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
                code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("[sms] " + phone + " -> " + code);
                return ok("发送成功");
            case API + "register/mobile":
                phone = str(p.get("phone"));
                if (empty(p.get("verify")) || !p.get("verify").equals(codes.get(phone))) return fail("验证码错误");
                if (find("phone", phone) != null || find("account", phone) != null) return fail("该手机号已注册");
                if (badPassword(p.get("password"))) return fail("请输入6-14位的密码");
                newUser(phone, p.get("password"), phone, p.get("mark"));
                return ok("注册成功");
            case API + "login/index":
                phone = str(p.get("phone"));
                if (empty(p.get("verify")) || !p.get("verify").equals(codes.get(phone))) return fail("验证码错误");
                if (find("phone", phone) == null) return fail("该手机号未注册");
                return login(find("phone", phone));
            case API + "login/account":
                JsonObject u = find("account", str(p.get("account")));
                if (u == null) u = find("phone", str(p.get("account")));
                if (u == null) return fail("账号不存在");
                if (!u.get("password").getAsString().equals(p.get("password"))) return fail("密码错误");
                return login(u);
            case API + "login/wei":
                if (empty(p.get("openid"))) return fail("微信授权失败");
                u = find("openid", p.get("openid"));
                boolean first = u == null;
                if (first) {
                    u = newUser("", "", null, null);
                    u.addProperty("openid", p.get("openid"));
                    u.addProperty("nickname", str(p.get("nickname")));
                    u.addProperty("photo", str(p.get("photo")));
                }
                r = login(u);
                r.addProperty("is_first", first ? 1 : 0);
                return r;
            case API + "login/forget":
                phone = str(p.get("phone"));
                if (empty(p.get("verify")) || !p.get("verify").equals(codes.get(phone))) return fail("验证码错误");
                if (find("phone", phone) == null) return fail("该手机号未注册");
                r = ok("验证成功");
                token = UUID.randomUUID().toString();
                resetTokens.put(token, phone);
                r.addProperty("token", token);
                return r;
            case API + "user/save_pwd":
                // the reset token from login/forget, or else the phone the code was sent to
                phone = resetTokens.containsKey(token) ? resetTokens.get(token) : phoneOf(p.get("verify"));
                if (phone == null || !str(p.get("verify")).equals(codes.get(phone))) return fail("验证码错误");
                if (!str(p.get("new")).equals(p.get("confirm"))) return fail("两次输入的新密码不一致");
                if (badPassword(p.get("new"))) return fail("请输入6-14位的密码");
                if (find("phone", phone) == null) return fail("该手机号未注册");
                find("phone", phone).addProperty("password", p.get("new"));
                resetTokens.remove(token);
                return ok("设置成功");
            case API + "parameter/index":
                if (badToken) return fail("登录已失效");
                JsonElement config = seed.getAsJsonObject("config").get(str(p.get("type")));
                if (config == null) return fail("参数错误");
                return ok("获取成功", config);
            case API + "feint/index":
                if (badToken) return expired();
                r = ok("获取成功");
                r.add("is_show", seed.getAsJsonObject("feint").get("is_show"));
                r.add("data", seed.getAsJsonObject("feint").get("count"));
                return r;
            case API + "guide/index":
                if (badToken) return fail("登录已失效");
                return ok("获取成功", seed.getAsJsonObject("guide").get(user == null ? "platform" : "service"));
            case API + "index/index": // home feed, type 1
                return page(rows("products", user, "1", p.get("id"), null), p);
            case API + "actual/actual_list":
                return page(rows("practice", user, "3", p.get("id"), null), p);
            case API + "article/index":
                return page(rows("exhibition", user, "4", p.get("id"), null), p);
            case API + "search/content": // BaseList2: data.data
                boolean practice = "3".equals(p.get("type"));
                r = page(rows(practice ? "practice" : "exhibition", user, practice ? "3" : "4", p.get("id"), p.get("keyword")), p);
                JsonObject inner = new JsonObject();
                inner.add("data", r.remove("data"));
                r.add("data", inner);
                return r;
            case API + "article/detail":
                for (String list : new String[]{"products", "practice", "exhibition"})
                    for (JsonElement e : seed.getAsJsonArray(list)) {
                        JsonObject row = e.getAsJsonObject();
                        if (row.get("id").getAsString().equals(p.get("id"))) {
                            String html = "<h3>" + row.get("title").getAsString() + "</h3><p>" + row.get("source").getAsString()
                                    + "</p>" + (row.has("intro") ? "<p>" + row.get("intro").getAsString() + "</p>" : "");
                            for (String img : row.get("image").getAsString().split(","))
                                if (!img.isEmpty()) html += "<p><img src=\"http://test.api.example/uploads/" + img + "\"/></p>";
                            JsonObject detail = new JsonObject();
                            detail.addProperty("content", html);
                            return ok("获取成功", detail);
                        }
                    }
                return fail("文章不存在");
            case API + "read/index":
                if (user == null) return needLogin(badToken);
                reads.add(user.get("id").getAsString() + ":" + p.get("type") + ":" + p.get("id"));
                return ok("操作成功");
            case API + "banner/index":
                return ok("获取成功", seed.get("banners"));
            case API + "classification/index":
                JsonArray cats = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("categories"))
                    if (e.getAsJsonObject().get("type").getAsString().equals(p.get("type"))) cats.add(e);
                return ok("获取成功", strip(cats, "type"));
            case API + "tongue/head": // the search screen's categories
                return ok("获取成功", seed.get("heads"));
            case API + "tongue/index":
                return ok("获取成功", seed.get("tongues"));
            case API + "tongue/detail":
            case API + "search/tongue":
            case API + "search/large":
                JsonArray found = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("phrases")) {
                    JsonObject row = e.getAsJsonObject();
                    boolean in = path.endsWith("large")
                            ? empty(p.get("type_id")) || "0".equals(p.get("type_id")) || row.get("head").getAsString().equals(p.get("type_id"))
                            : !empty(p.get("id")) ? row.get("son").getAsString().equals(p.get("id")) : sonOf(row, p.get("parent_id"));
                    if (in && matches(row, p.get("keyword"), "title", "title2", "content")) found.add(row);
                }
                return page(strip(found, "son", "head"), p);
            case API + "search/index":
                JsonArray keywords = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("keywords")) {
                    JsonObject k = new JsonObject();
                    k.add("keyword", e);
                    keywords.add(k);
                }
                return ok("获取成功", keywords);
            case API + "remark/index":
                JsonObject remark = new JsonObject();
                remark.add("intro", seed.get("remark"));
                return ok("获取成功", remark);
            case API + "friend/index":
                return page(strip(seed.getAsJsonArray("circle"), "id"), p);
            case API + "friend/notice":
                if (user == null) return needLogin(badToken);
                int unread = 0;
                for (JsonElement e : seed.getAsJsonArray("circle"))
                    if (e.getAsJsonObject().get("id").getAsInt() > num(str(user, "circle_read"))) unread++;
                return ok("获取成功", new JsonPrimitive(unread));
            case API + "friend/already":
                if (user == null) return needLogin(badToken);
                int last = 0;
                for (JsonElement e : seed.getAsJsonArray("circle")) last = Math.max(last, e.getAsJsonObject().get("id").getAsInt());
                user.addProperty("circle_read", last);
                return ok("操作成功");
            case API + "user/info":
                if (user == null) return needLogin(badToken);
                return ok("获取成功", userJson(user));
            case API + "user/save":
                if (user == null) return needLogin(badToken);
                if (!empty(p.get("nickname"))) user.addProperty("nickname", p.get("nickname"));
                if (p.containsKey("mark")) user.addProperty("mark", p.get("mark"));
                return ok("保存成功");
            case API + "user/bphone":
                if (user == null) return needLogin(badToken);
                phone = str(p.get("phone"));
                if (empty(p.get("verify")) || !p.get("verify").equals(codes.get(phone))) return fail("验证码错误");
                JsonObject owner = find("phone", phone);
                if (owner != null && owner != user) return fail("该手机号已被绑定");
                user.addProperty("phone", phone);
                return ok("绑定成功");
            case API + "user/complain_type":
                return ok("获取成功", seed.get("complain_types"));
            case API + "user/complain":
                if (empty(p.get("content"))) return fail("请输入投诉内容");
                JsonObject complaint = new JsonObject();
                for (String k : new String[]{"id", "content", "phone", "email", "image"}) complaint.addProperty(k, str(p.get(k)));
                if (user != null) complaint.add("user_id", user.get("id"));
                complaints.add(complaint);
                return ok("投诉成功");
            case API + "uploads/index":
                if (parts.isEmpty()) return fail("请选择文件");
                JsonArray refs = new JsonArray();
                for (Map.Entry<String, byte[]> e : parts.entrySet()) { // references relative to /uploads/
                    String name = e.getKey(), ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
                    name = "upload" + (files.size() + 1) + ext;
                    files.put(name, e.getValue());
                    refs.add(name);
                }
                return ok("上传成功", new JsonPrimitive(refs.toString()));
            default:
                return null;
        }
    }

    /** The rows of a content list in category id (all when empty), with is_read for the user. */
    static JsonArray rows(String list, JsonObject user, String type, String id, String keyword) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray(list)) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            if (!empty(id) && !row.get("cat").getAsString().equals(id)) continue;
            if (!matches(row, keyword, "title", "intro")) continue;
            row.remove("cat");
            row.addProperty("is_read", user != null && reads.contains(user.get("id").getAsString() + ":" + type + ":" + row.get("id").getAsString()) ? 1 : 0);
            out.add(row);
        }
        return out;
    }

    /** Copies of the rows without the seed's own keys. */
    static JsonArray strip(JsonArray rows, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            for (String k : keys) row.remove(k);
            out.add(row);
        }
        return out;
    }

    static JsonObject page(JsonArray all, Map<String, String> p) {
        int page = Math.max(1, num(p.get("page")));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(all.size(), page * PAGE); i++) out.add(all.get(i));
        return ok("获取成功", out);
    }

    static boolean matches(JsonObject row, String keyword, String... fields) {
        if (empty(keyword)) return true;
        for (String f : fields)
            if (row.has(f) && row.get(f).getAsString().contains(keyword)) return true;
        return false;
    }

    static boolean sonOf(JsonObject phrase, String parentId) {
        for (JsonElement t : seed.getAsJsonArray("tongues"))
            if (t.getAsJsonObject().get("id").getAsString().equals(parentId))
                for (JsonElement s : t.getAsJsonObject().getAsJsonArray("son"))
                    if (s.getAsJsonObject().get("id").getAsInt() == phrase.get("son").getAsInt()) return true;
        return false;
    }

    static JsonObject login(JsonObject u) {
        if (u.has("token")) tokens.remove(u.get("token").getAsString()); // one session per user
        String token = UUID.randomUUID().toString();
        u.addProperty("token", token);
        tokens.put(token, u);
        JsonObject r = ok("登录成功", userJson(u));
        r.add("type", u.get("type"));
        r.addProperty("token", token);
        r.addProperty("ry_token", "ry_" + u.get("id").getAsString() + "_" + tail(token));
        return r;
    }

    static JsonObject newUser(String account, String password, String phone, String mark) {
        JsonArray users = seed.getAsJsonArray("users");
        JsonObject u = new JsonObject();
        u.addProperty("id", users.size() + 1);
        u.addProperty("type", 1);
        u.addProperty("account", account);
        u.addProperty("password", password);
        u.addProperty("nickname", "用户" + (users.size() + 1));
        u.addProperty("phone", str(phone));
        u.addProperty("photo", "");
        u.addProperty("mark", str(mark));
        users.add(u);
        return u;
    }

    static JsonObject userJson(JsonObject u) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"id", "type", "account", "nickname", "phone", "photo"}) out.add(k, u.get(k));
        return out;
    }

    static JsonObject find(String field, String value) {
        if (empty(value)) return null;
        for (JsonElement e : seed.getAsJsonArray("users"))
            if (value.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        return null;
    }

    static String phoneOf(String code) {
        for (Map.Entry<String, String> e : codes.entrySet())
            if (e.getValue().equals(code)) return e.getKey();
        return null;
    }

    static JsonObject ok(String msg, JsonElement data) {
        JsonObject r = ok(msg);
        r.add("data", data);
        return r;
    }

    static JsonObject ok(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("status", 1);
        r.addProperty("msg", msg);
        return r;
    }

    static JsonObject fail(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("status", 0);
        r.addProperty("msg", msg);
        return r;
    }

    /** An unknown token: the login was replaced by a newer one (code 501). */
    static JsonObject expired() {
        JsonObject r = fail("登录被占用！请重新登录");
        r.addProperty("code", 501);
        return r;
    }

    static JsonObject needLogin(boolean badToken) {
        return badToken ? expired() : fail("请先登录");
    }

    static boolean badPassword(String password) {
        return password == null || password.trim().length() < 6 || password.trim().length() > 14;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static String str(String s) {
        return s == null ? "" : s;
    }

    static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static String tail(String s) {
        return s.substring(Math.max(0, s.length() - 4));
    }

    static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void form(String s, Map<String, String> p) throws Exception {
        if (empty(s)) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** The file parts of a multipart body, keyed by their file names. */
    static void multipart(byte[] body, String boundary, Map<String, byte[]> parts) {
        byte[] dash = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), 0);
        while (at >= 0) {
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
            int end = indexOf(body, dash, at + 1);
            if (head < 0 || end < 0) return;
            Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(new String(body, at, head - at, StandardCharsets.UTF_8));
            if (m.find()) {
                byte[] data = new byte[end - head - 4];
                System.arraycopy(body, head + 4, data, 0, data.length);
                parts.put(m.group(1), data);
            }
            at = end + 2;
        }
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++)
                if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
