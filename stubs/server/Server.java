// The project's stand-in for the app's backend (which can't be had): a small HTTP server on this machine
// that keeps its data in memory and answers every path the app calls with {code, msg, data}
// (code 0 = success, 1 = "log in again", 2 = any other refusal). Core: HTTP, routing, store, session.
package server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class Server {
    public interface H { Object run(Req r) throws Exception; }

    /** A refusal: code 1 asks the app to log in again, 2 is any other error shown to the user. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static final Gson G = new Gson();
    static final int PAGE = 10;

    final Map<String, H> routes = new HashMap<>();
    final Map<String, List<JsonObject>> db = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();   // __outh value -> memberId
    final Map<String, String> smsCodes = new HashMap<>();   // phone -> last code sent
    final Map<String, byte[]> files = new HashMap<>();      // uploaded images by name
    final Random random = new Random();
    long seq = 1000;
    private HttpServer http;
    private ExecutorService pool;

    public static Server start(int port) throws IOException {
        Server s = new Server();
        Seed.load(s);
        Members.routes(s);
        Posts.routes(s);
        Library.routes(s);
        Circles.routes(s);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.pool = Executors.newCachedThreadPool();
        s.http.setExecutor(s.pool);
        s.http.start();
        System.out.println("[server] listening on http://127.0.0.1:" + s.port() + "/docapi/");
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    /** The last SMS code "sent" to a phone (the log is the SMS channel), for a person reading it. */
    public synchronized String smsCode(String phone) { return smsCodes.get(phone); }

    /** The platform's review (its back office, which the app has no screen for): passes or refuses a member's
     *  real-name authentication ("auth" or "authPublic") or bank card ("account"), giving the reason. */
    public synchronized void review(String phone, String table, boolean pass, String remark) { Members.review(this, phone, table, pass, remark); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    void on(String path, H h) { routes.put(path, h); }

    // ---- store: tables of JSON rows, newest first ----

    List<JsonObject> t(String table) { return db.computeIfAbsent(table, k -> new ArrayList<>()); }

    Stream<JsonObject> all(String table) { return t(table).stream(); }

    List<JsonObject> where(String table, Predicate<JsonObject> p) { return all(table).filter(p).collect(Collectors.toList()); }

    /** Text fields the app joins into one text or reads into non-null strings, by table: a record with no value holds "". */
    static final Map<String, List<String>> TEXT = Map.of("maintain", List.of("province", "city", "county"),
            "member", List.of("province", "city"), "info", List.of("attachment"));

    static JsonObject text(String table, JsonObject row) {
        for (String k : TEXT.getOrDefault(table, List.of())) if (str(row, k) == null) row.addProperty(k, "");
        return row;
    }

    JsonObject add(String table, String idKey, JsonObject row) {
        text(table, row);
        row.addProperty(idKey, String.valueOf(++seq));
        if (!row.has("createDate")) row.addProperty("createDate", now());
        row.addProperty("updateDate", now());
        row.addProperty("deleteFlag", 0);
        t(table).add(0, row);
        return row;
    }

    JsonObject get(String table, String key, String value) {
        if (value == null) return null;
        return all(table).filter(o -> value.equals(str(o, key))).findFirst().orElse(null);
    }

    JsonObject need(String table, String key, String value) {
        JsonObject o = get(table, key, value);
        if (o == null) throw new Fail(2, "数据不存在");
        return o;
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /** A stored time (as now() writes it) in seconds since 1970. */
    static long seconds(String date) {
        try { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime() / 1000; } catch (java.text.ParseException e) { throw new IllegalStateException(e); }
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k) {
        String v = str(o, k);
        try { return v == null ? 0 : (int) Double.parseDouble(v); } catch (NumberFormatException x) { return 0; }
    }

    static long lng(JsonObject o, String k) {
        String v = str(o, k);
        try { return v == null ? 0 : (long) Double.parseDouble(v); } catch (NumberFormatException x) { return 0; }
    }

    static boolean eq(JsonObject o, String k, String v) { return v != null && v.equals(str(o, k)); }

    /** Filter that passes when the wanted value is empty (the app sends "" or leaves it out for "all"). */
    static boolean opt(JsonObject o, String k, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(str(o, k));
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], G.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject copy(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) if (o.has(k)) c.add(k, o.get(k));
        return c;
    }

    static JsonArray arr(Collection<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static boolean contains(JsonObject o, String word, String... keys) {
        for (String k : keys) { String v = str(o, k); if (v != null && v.contains(word)) return true; }
        return false;
    }

    /** One page of rows: {datas, pageOffset, pageSize, totalPage, totalRecord}, 10 rows a page. */
    static JsonObject page(List<? extends JsonElement> rows, int page) {
        int from = Math.max(0, (page - 1) * PAGE), total = rows.size();
        JsonObject o = new JsonObject();
        o.add("datas", arr(rows.subList(Math.min(from, total), Math.min(from + PAGE, total))));
        o.addProperty("pageOffset", page);
        o.addProperty("pageSize", PAGE);
        o.addProperty("totalPage", (total + PAGE - 1) / PAGE);
        o.addProperty("totalRecord", total);
        return o;
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    // ---- SMS codes: "sent" by printing to the log, checked once ----

    void sendCode(String phone, String purpose) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(2, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[server] SMS to " + phone + " (" + purpose + "): " + code);
    }

    void checkCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) throw new Fail(2, "验证码错误");
        smsCodes.remove(phone);
    }

    // ---- request ----

    public static final class Req {
        final Server s;
        final Map<String, String> p = new HashMap<>();
        JsonElement body;
        String sid, host, newSid;
        byte[] file;
        String fileName;

        Req(Server s) { this.s = s; }

        String s(String k) { return p.get(k); }

        String need(String k) {
            String v = p.get(k);
            if (v == null || v.isEmpty()) throw new Fail(2, "缺少参数" + k);
            return v;
        }

        int i(String k, int def) {
            try { return p.containsKey(k) && !p.get(k).isEmpty() ? (int) Double.parseDouble(p.get(k)) : def; } catch (NumberFormatException e) { return def; }
        }

        int page() { return Math.max(1, i("pageOffset", i("page", 1))); }

        /** The JSON body; a form or query post reads as an object of its parameters. */
        JsonObject obj() {
            if (body != null && body.isJsonObject()) return body.getAsJsonObject();
            JsonObject o = new JsonObject();
            p.forEach(o::addProperty);
            return o;
        }

        String memberId() { return s.sessions.get(sid); }

        /** The member of the __outh session; code 1 ("log in again") when there is none. */
        JsonObject me() {
            JsonObject m = s.get("member", "memberId", memberId());
            if (m == null) throw new Fail(1, "用户授权信息无效");
            return m;
        }

        void login(JsonObject member) {
            newSid = UUID.randomUUID().toString().replace("-", "");
            s.sessions.put(newSid, str(member, "memberId"));
            sid = newSid;
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            boolean invite = path.startsWith("/u/");  // an invite's QR code
            if ((invite || path.startsWith("/upload/")) && ex.getRequestMethod().equals("GET")) {
                byte[] f;
                synchronized (this) { f = invite ? Members.inviteQr(this, path.substring(3)) : files.get(path.substring(8)); }
                if (f == null) { ex.sendResponseHeaders(404, -1); return; }
                ex.getResponseHeaders().set("Content-Type", invite || path.endsWith(".png") ? "image/png" : "image/jpeg");
                ex.sendResponseHeaders(200, f.length);
                ex.getResponseBody().write(f);
                return;
            }
            Req r = new Req(this);
            r.host = Optional.ofNullable(ex.getRequestHeaders().getFirst("Host")).orElse("127.0.0.1:" + port());
            String cookies = ex.getRequestHeaders().getFirst("Cookie");
            if (cookies != null)
                for (String c : cookies.split(";\\s*")) if (c.startsWith("__outh=")) r.sid = c.substring(7);
            params(r.p, ex.getRequestURI().getRawQuery());
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
            if (type.startsWith("multipart/")) multipart(r, raw, type);
            else if (type.contains("x-www-form-urlencoded")) params(r.p, new String(raw, StandardCharsets.UTF_8));
            else if (raw.length > 0) {
                r.body = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
                if (r.body.isJsonObject())
                    for (Map.Entry<String, JsonElement> e : r.body.getAsJsonObject().entrySet())
                        if (e.getValue().isJsonPrimitive()) r.p.putIfAbsent(e.getKey(), e.getValue().getAsString());
            }
            JsonObject reply = new JsonObject();
            String key = path.startsWith("/docapi/") ? path.substring(8) : path.substring(1);
            H h = routes.get(key);
            try {
                if (h == null) throw new Fail(2, "接口不存在: " + path);
                Object data;
                synchronized (this) { data = h.run(r); }
                reply.addProperty("code", 0);
                reply.addProperty("msg", "成功");
                if (data instanceof RawReply) reply = ((RawReply) data).json;
                else reply.add("data", data instanceof JsonElement ? (JsonElement) data : G.toJsonTree(data));
            } catch (Fail f) {
                reply.addProperty("code", f.code);
                reply.addProperty("msg", f.getMessage());
            }
            if (r.newSid != null) ex.getResponseHeaders().add("Set-Cookie", "__outh=" + r.newSid + "; Path=/");
            System.out.println("[server] " + ex.getRequestMethod() + " " + path + " -> " + reply.get("code"));
            byte[] out = G.toJson(key.equals("users") ? reply.get("data") : reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    /** A reply written as is, without the {code, msg, data} wrapper being built around it. */
    static final class RawReply {
        final JsonObject json;
        RawReply(JsonObject json) { this.json = json; }
    }

    private static void params(Map<String, String> p, String q) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** Text parts become parameters; the first file part is kept as the upload. */
    private static void multipart(Req r, byte[] raw, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                if (r.file == null) { r.file = content.getBytes(StandardCharsets.ISO_8859_1); r.fileName = file.group(1); }
            } else if (name.find()) r.p.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }
}
