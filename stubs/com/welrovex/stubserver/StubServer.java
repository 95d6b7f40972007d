// Stand-in for the app's backend server (which can't be had here). It serves every path that
// app/network/ApiService declares, in-process on 127.0.0.1 with an ephemeral port, from the data in
// stubs/catalogue.json (or the file named by -Dstubserver.catalogue), and keeps its state (users,
// coins, unlocks, orders...) in memory. File names in the catalogue are answered as
// <base URL>media/<name>; images there are answered with a small plain image, no video is served.
//
// Requests: GET or POST, path matched case-insensitively with or without a leading slash; a POST
// body is a JSON object of strings (or empty). The caller is identified by the request header
// "token" (issued by User/init, /OAuth/facebook, /OAuth/google, /OAuth/logout, /OAuth/revoke).
// Without that header the call is made as the one anonymous device user; an unknown token answers
// code "1221".
// Answers: {"code":"0","message":"success","servertime":<epoch s>,"data":...}. Error codes used:
// 1221 unknown token, 1001 bad parameter, 2004 unknown drama/episode/task/pay config,
// 3001 not enough coins, 3005 episode locked, 3006 episode not published, 3101 already signed in
// today, 401 task not allowed, 1402 wrong e-mail code, 1008 unknown order, 1506 product does not
// match the order, 1301 unknown or used QR login key, 4005/4006/4007 redeem code expired/absent/used.
package com.welrovex.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class StubServer {

    /** Paths answered without a user, so a stale token does not fail them. */
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("user/init", "abtest/config",
            "setting/getconfig", "setting/switcher", "geo/iseu", "videocenter/getupdateversion",
            "videocenter/getrotation"));
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Watch {
        int dramaNum, maxNum;
        String from = "";
    }

    static class User {
        long id;
        String gender = "", platform = "2", email, fcmToken, social, access, refresh;
        int gold, signStreak, xmasReceived;
        long vipEnd;
        LocalDate created, lastSign, xmasDay;
        final Set<String> unlocked = new HashSet<>(), likes = new HashSet<>(), coupons = new HashSet<>(),
                exploreWatched = new HashSet<>();
        final LinkedHashMap<String, Watch> history = new LinkedHashMap<>();
        final Map<String, int[]> tasks = new HashMap<>(); // task id -> {finish_num, ref_task_bonus_idx}
        final List<JsonObject> goldLog = new ArrayList<>(), payLog = new ArrayList<>();
        final List<Map<String, String>> feedback = new ArrayList<>(), events = new ArrayList<>();
        Map<String, String> campaign;
    }

    static class Order {
        String tradeNo, transactionId;
        User user;
        JsonObject conf;
        boolean paid;
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject cat;
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, User> socialAccounts = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, Integer> couponUses = new HashMap<>();
    private final Map<String, String> mailCodes = new HashMap<>();
    private final Map<String, String> authKeys = new HashMap<>(); // key -> redirect url, while pending
    private long nextUid = 10001;
    private int nextOrder = 1;
    private User device;
    private boolean eu;
    private String country;
    private HttpServer http;
    private String base = "";

    public StubServer() throws IOException {
        this(Paths.get(System.getProperty("stubserver.catalogue", "stubs/catalogue.json")));
    }

    public StubServer(Path catalogue) throws IOException {
        cat = JsonParser.parseString(new String(Files.readAllBytes(catalogue), StandardCharsets.UTF_8)).getAsJsonObject();
        eu = cat.getAsJsonObject("geo").get("is_eu").getAsBoolean();
        country = s(cat.getAsJsonObject("geo"), "country_code");
        device = newUser();
    }

    /** Starts on 127.0.0.1 with a free port; returns the base URL, e.g. "http://127.0.0.1:PORT/". */
    public synchronized String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return base;
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    /** The last code Mail/send issued for this address (null if none is pending). */
    public synchronized String lastMailCode(String email) {
        return mailCodes.get(email.trim().toLowerCase(Locale.ROOT));
    }

    /** The events (Event/popBuy, Notification/event) the user with this id reported, oldest first. */
    public synchronized List<Map<String, String>> events(String userId) {
        User u = users.get(Long.parseLong(userId));
        return u == null ? new ArrayList<>() : new ArrayList<>(u.events);
    }

    /** The campaign (User/save_user_campaign) the user with this id reported last, or null. */
    public synchronized Map<String, String> campaign(String userId) {
        User u = users.get(Long.parseLong(userId));
        return u == null ? null : u.campaign;
    }

    /** Issues a web QR login key, as the web page would show it; confirm answers with redirectUrl. */
    public synchronized String issueAuthKey(String redirectUrl) {
        String key = "ak" + Long.toHexString(random.nextLong());
        authKeys.put(key, redirectUrl);
        return key;
    }

    /** Geo/isEU and User/get_info geo answer from this setting. */
    public synchronized void setGeo(boolean isEu, String countryCode) {
        eu = isEu;
        country = countryCode;
    }

    /**
     * Sets a flag of a catalogue section that the server answers with, e.g. abtest
     * can_pop_vote_win (the rating prompt) or christmas_2023 switcher (the Christmas offer); a
     * nested section is named by its path, e.g. config.custom Is_Show_SplashVip.
     */
    public synchronized void setFlag(String section, String flag, Object value) {
        JsonObject o = cat;
        for (String part : section.split("\\.")) o = o.getAsJsonObject(part);
        o.add(flag, new Gson().toJsonTree(value));
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        // the raw request target, so that "//OAuth/facebook" stays a path
        String path = ex.getRequestURI().toString().replaceAll("[?#].*$", "").replaceAll("^/+", "").toLowerCase(Locale.ROOT);
        if (path.startsWith("media/") && path.matches(".*\\.(jpg|jpeg|png|webp)$")) {
            image(ex, path);
            return;
        }
        JsonObject out = new JsonObject();
        int status = 200;
        JsonElement data = JsonNull.INSTANCE;
        String code = "0", message = "success";
        try {
            Map<String, String> body = parseBody(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            synchronized (this) {
                data = route(path, ex.getRequestHeaders().getFirst("token"), body);
            }
        } catch (ApiError e) {
            code = e.code;
            message = e.getMessage();
            if (code.equals("404")) status = 404;
        } catch (RuntimeException e) {
            code = "500";
            message = String.valueOf(e);
            status = 500;
        }
        out.addProperty("code", code);
        out.addProperty("message", message);
        out.addProperty("servertime", System.currentTimeMillis() / 1000);
        out.add("data", data);
        byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** An image it hands out: a small plain picture in a colour of its own name's. */
    private void image(HttpExchange ex, String path) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(60, 80, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.75f));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream os = ex.getResponseBody()) {
            png.writeTo(os);
        }
    }

    private Map<String, String> parseBody(String text) {
        Map<String, String> map = new HashMap<>();
        if (text.trim().isEmpty()) return map;
        JsonElement el;
        try {
            el = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new ApiError("1001", "body is not JSON");
        }
        if (!el.isJsonObject()) throw new ApiError("1001", "body is not a JSON object");
        for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) {
            if (e.getValue().isJsonPrimitive()) map.put(e.getKey(), e.getValue().getAsString());
            else if (!e.getValue().isJsonNull()) map.put(e.getKey(), e.getValue().toString());
        }
        return map;
    }

    private JsonElement route(String p, String token, Map<String, String> b) {
        User u = token == null || token.isEmpty() ? device : tokens.get(token);
        if (u == null && !PUBLIC.contains(p)) throw new ApiError("1221", "token is invalid");
        switch (p) {
            case "user/init": {
                User n = newUser();
                return o("token", issueToken(n), "userInfo", userJson(n));
            }
            case "abtest/config": return cat.get("abtest");
            case "setting/getconfig": return config();
            case "setting/switcher": return switcher(u);
            case "geo/iseu": return o("is_eu", eu, "code", country);
            case "videocenter/getupdateversion": return cat.get("update");
            case "videocenter/getrotation": return rotation();
            case "user/get_info": return userInfo(u);
            case "user/save_info": {
                String g = b.getOrDefault("gender", "");
                if (!g.equals("1") && !g.equals("2")) throw new ApiError("1001", "gender must be 1 or 2");
                u.gender = g;
                return new JsonObject();
            }
            case "user/save_user_campaign": u.campaign = b; return new JsonObject();
            case "dsp/getattvid": return attVid(u);
            case "dsp/play": drama(b.get("vid")); return new JsonObject();
            case "event/popbuy": u.events.add(b); return new JsonObject();
            case "homecube/getvideoflow": return cubeFlow(u, b);
            case "homepage/getvideoflow": return homeFlow(u);
            case "videocenter/getsearchvideolist": return search(u, b);
            case "videocenter/getvideodrama": return videoDrama(u, b);
            case "videocenter/getvideodramasite": return dramaSite(u, b);
            case "wechatpay/buyvideosdrama": return buy(u, b);
            case "videocenter/uservideopraise": return praise(u, b);
            case "user/saveuservideologs": {
                watch(u, drama(b.get("vid")), num(b.get("id"), 1), b.getOrDefault("from_location", ""));
                return new JsonObject();
            }
            case "user/getrecentlywatched": return o("list", recent(u, b));
            case "user/getvideohistory": return history(u, b);
            case "videocenter/getvideosendrecommend": return endRecommend(u);
            case "recommend/getrecentupdatevideo": return recentUpdates(b);
            case "discovery/browserselection": return browse(u, b);
            case "discovery/watchvideo": {
                episode(drama(b.get("vid")), num(b.get("id"), 0));
                u.exploreWatched.add(b.get("vid") + "#" + b.get("id"));
                return new JsonObject();
            }
            case "discovery/getselectionvideo": return selection(u);
            case "wechatpay/userabroadsign": return signIn(u);
            case "taskcenter/browser": return tasks(u);
            case "taskcenter/completetask": return completeTask(u, b);
            case "christmas/sendcoinbonus": return christmas(u);
            case "oauth/facebook": return login(u, "facebook", first(b.get("access_token"), b.get("identity_token")));
            case "oauth/google": return login(u, "google", first(b.get("identity_token"), b.get("authorization_code")));
            case "oauth/logout": return logout(u, token);
            case "oauth/revoke": return revoke(u);
            case "mail/send": return mailSend(b);
            case "mail/bind": return mailBind(u, b);
            case "user/add_feed_back": {
                if (b.getOrDefault("email", "").isEmpty()) throw new ApiError("1001", "email is required");
                u.feedback.add(b);
                return o("id", String.valueOf(u.feedback.size()));
            }
            case "user/userkbcouponprize": return coupon(u, b);
            case "wechatpay/getprepayid": return prePay(u, b);
            case "wechatpay/appgooglenotify": return notifyPayment(u, b);
            case "wechatpay/getorderret": {
                Order o = orders.get(b.get("order_id"));
                if (o == null || o.user != u) throw new ApiError("1008", "order not found");
                return o("status", o.paid ? "1" : "0", "trade_no", o.tradeNo);
            }
            case "wechatpay/appquerypurchase": {
                String tid = b.getOrDefault("transaction_id", "");
                for (Order o : orders.values())
                    if (tid.equals(o.transactionId) && o.paid)
                        return o("order_info", o("status", "1", "trade_no", o.tradeNo, "transaction_id", tid));
                return o("order_info", o("status", "0", "transaction_id", tid));
            }
            case "wechatpay/getgoldhistory": return o("list", page(u.goldLog, b, 10), "count", u.goldLog.size());
            case "wechatpay/getpayhistory": return o("list", page(u.payLog, b, 10), "count", u.payLog.size());
            case "notification/savetoken": {
                if (b.getOrDefault("fcm_token", "").isEmpty()) throw new ApiError("1001", "fcm_token is required");
                u.fcmToken = b.get("fcm_token");
                return new JsonObject();
            }
            case "notification/event": u.events.add(b); return new JsonObject();
            case "h5/login/verifyauthkey": pendingKey(b); return new JsonObject();
            case "h5/login/confirm": return o("redirect_url", authKeys.remove(pendingKey(b)));
            case "h5/login/cancel": authKeys.remove(pendingKey(b)); return new JsonObject();
            default: throw new ApiError("404", "no such path: " + p);
        }
    }

    // ---- users and sign-in ----

    private User newUser() {
        User u = new User();
        u.id = nextUid++;
        u.created = today();
        u.gold = cat.get("new_user_gold").getAsInt();
        users.put(u.id, u);
        return u;
    }

    private String issueToken(User u) {
        String t = "tk" + Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(t, u);
        return t;
    }

    private boolean vip(User u) {
        return u.vipEnd > System.currentTimeMillis();
    }

    private JsonObject userJson(User u) {
        String id = String.valueOf(u.id);
        return o("id", id, "userId", id, "user_id", id, "gold", u.gold, "isVip", vip(u) ? "1" : "0",
                "vipEndTime", vip(u) ? LocalDateTime.ofEpochSecond(u.vipEnd / 1000, 0, ZoneOffset.UTC).format(TIME) : "",
                "nickName", "User" + id, "avatar_url", "", "last_login_platform", u.platform, "gender", u.gender,
                "is_new", u.created.equals(today()) ? 1 : 0, "is_guest", u.social == null ? 1 : 0,
                "email", u.email == null ? "" : u.email);
    }

    private JsonObject userInfo(User u) {
        JsonObject geo = cat.getAsJsonObject("geo").deepCopy();
        geo.addProperty("country_code", country);
        geo.remove("is_eu");
        JsonArray feedback = new JsonArray();
        for (JsonElement e : cat.getAsJsonArray("feedback_types")) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            f.addProperty("isSelect", false);
            feedback.add(f);
        }
        JsonObject hw = cat.getAsJsonObject("hallowmas_2023");
        JsonArray payConf = new JsonArray();
        payConf.addAll(cat.getAsJsonArray("coin_packs"));
        payConf.addAll(cat.getAsJsonArray("vip_subs"));
        return o("user_info", userJson(u), "signIn", signInfo(u), "payConf", o("list", payConf),
                "payConfIndex", o("list", payConfs(cat.getAsJsonArray("guide_pay_ids"))),
                "vipConf", o("list", payConf),
                "promotionSkuConf", o("list", payConfs(cat.getAsJsonArray("promotion_sku_ids"))),
                "hallowmas2023SkuConf", o("list", payConfs(hw.getAsJsonArray("sku_ids"))),
                "switcher", o("hallowmas_2023", o("switcher", hw.get("switcher"), "user_vip_tag", vip(u) ? "vip" : "",
                        "skuId", hw.get("skuId"))),
                "feed_back_type", feedback, "geo", geo);
    }

    private JsonObject login(User u, String platform, String key) {
        if (key.isEmpty()) throw new ApiError("1001", "sign-in token is empty");
        String socialKey = platform + ":" + key;
        User acc = socialAccounts.get(socialKey);
        boolean newBinding = acc == null;
        if (newBinding) {
            acc = u.social == null ? u : newUser();
            acc.social = socialKey;
            socialAccounts.put(socialKey, acc);
        }
        acc.platform = platform.equals("facebook") ? "4" : "3";
        acc.access = "oa" + Long.toHexString(random.nextLong());
        acc.refresh = "or" + Long.toHexString(random.nextLong());
        JsonObject task = task("TASK_LOGIN_FIRST_TIME");
        int coins = newBinding ? award(acc, task) : 0;
        return o("oauth", o("access_token", acc.access, "refresh_token", acc.refresh),
                "old_uid", acc == u ? 0 : u.id, "is_new_binding", newBinding, "is_same_user", acc == u,
                "token", issueToken(acc), "user_info", userJson(acc),
                "first_login_rewards", o("task_id", num(s(task, "id"), 0), "send", coins > 0 ? "ok" : "", "coins", coins),
                "type", platform);
    }

    private JsonObject logout(User u, String token) {
        if (token != null) tokens.remove(token);
        User guest = newUser();
        if (u == device) device = guest;
        return o("token", issueToken(guest), "userInfo", o("user_id", String.valueOf(guest.id)));
    }

    /** Deletes the signed-in account: its sign-in binding, tokens and data. */
    private JsonObject revoke(User u) {
        if (u.social == null) throw new ApiError("1001", "not signed in");
        socialAccounts.remove(u.social);
        tokens.values().removeIf(x -> x == u);
        users.remove(u.id);
        User guest = newUser();
        if (u == device) device = guest;
        return o("token", issueToken(guest), "userInfo", o("user_id", String.valueOf(guest.id)));
    }

    private JsonObject mailSend(Map<String, String> b) {
        String email = b.getOrDefault("email", "").trim().toLowerCase(Locale.ROOT);
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError("1001", "invalid e-mail");
        mailCodes.put(email, String.format("%06d", random.nextInt(1000000)));
        return new JsonObject();
    }

    private JsonObject mailBind(User u, Map<String, String> b) {
        String email = b.getOrDefault("email", "").trim().toLowerCase(Locale.ROOT);
        String code = mailCodes.get(email);
        if (code == null || !code.equals(b.get("code"))) throw new ApiError("1402", "wrong verification code");
        mailCodes.remove(email);
        u.email = email;
        JsonObject task = task("TASK_MAIL_BIND");
        int coins = award(u, task);
        return o("task_id", s(task, "id"), "coins", coins, "user_info", userJson(u));
    }

    private String pendingKey(Map<String, String> b) {
        String key = b.getOrDefault("auth_key", "");
        if (!authKeys.containsKey(key)) throw new ApiError("1301", "login key is unknown or used");
        return key;
    }

    // ---- catalogue views ----

    private JsonObject drama(String vid) {
        for (JsonElement e : cat.getAsJsonArray("dramas"))
            if (s(e.getAsJsonObject(), "vid").equals(vid)) return e.getAsJsonObject();
        throw new ApiError("2004", "no such drama: " + vid);
    }

    private List<JsonObject> dramas() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("dramas")) list.add(e.getAsJsonObject());
        return list;
    }

    private JsonObject episode(JsonObject d, int n) {
        for (JsonElement e : d.getAsJsonArray("episodes"))
            if (e.getAsJsonObject().get("n").getAsInt() == n) return e.getAsJsonObject();
        throw new ApiError("2004", "no such episode: " + n);
    }

    private int published(JsonObject d) {
        int c = 0;
        for (JsonElement e : d.getAsJsonArray("episodes")) if (!e.getAsJsonObject().has("unpublished")) c++;
        return c;
    }

    /** 2 unpublished, 1 playable (free, unlocked or VIP), 0 locked. */
    private int playState(User u, JsonObject d, JsonObject e) {
        if (e.has("unpublished")) return 2;
        return e.get("price").getAsInt() == 0 || vip(u) || u.unlocked.contains(s(d, "vid") + "#" + e.get("n")) ? 1 : 0;
    }

    private String media(String name) {
        return name == null || name.isEmpty() || name.contains("://") ? (name == null ? "" : name) : base + "media/" + name;
    }

    private String videoUrl(JsonObject e) {
        return media(s(e, "video")) + "?Expires=" + (System.currentTimeMillis() / 1000 + 3600);
    }

    private JsonArray labels(JsonObject d) {
        JsonArray out = new JsonArray();
        for (JsonElement id : d.getAsJsonArray("labels")) {
            JsonObject l = cat.getAsJsonObject("labels").getAsJsonObject(id.getAsString()).deepCopy();
            l.addProperty("iden", id.getAsString());
            out.add(l);
        }
        return out;
    }

    private int praiseCnt(String vid) {
        int c = drama(vid).get("praise").getAsInt();
        for (User x : users.values()) if (x.likes.contains(vid)) c++;
        return c;
    }

    private JsonObject videoData(JsonObject d) {
        String vid = s(d, "vid");
        return o("vid", vid, "name", s(d, "name"), "thumb", media(s(d, "thumb")),
                "thumb_horizontal", media(s(d, "thumb_horizontal")), "total_episode_number", d.getAsJsonArray("episodes").size(),
                "publishCount", published(d), "publish_at", s(d, "publish_at"), "videoDetails", s(d, "description"),
                "videoHotNum", d.get("hot").getAsString(), "praiseCnt", praiseCnt(vid), "label", labels(d));
    }

    /** A drama as EpisodeInfoBean; dramaNum is where this user left off. */
    private JsonObject dramaInfo(User u, JsonObject d) {
        String vid = s(d, "vid");
        int total = d.getAsJsonArray("episodes").size(), pub = published(d);
        Watch w = u == null ? null : u.history.get(vid);
        JsonObject o = videoData(d);
        JsonObject extra = o("id", String.valueOf(w == null ? 1 : w.dramaNum), "dramaNum", w == null ? 1 : w.dramaNum,
                "title", s(d, "name"), "thumb2", media(s(d, "thumb")), "description", s(d, "description"),
                "hot", d.get("hot").getAsInt(), "end", pub == total ? 1 : 0, "publish_num", String.valueOf(pub),
                "publishTime", s(d, "publish_at"), "screen_mode", s(d, "screen_mode"), "vip", 0,
                "praiseStatus", u != null && u.likes.contains(vid) ? "1" : "0",
                "progress", w == null ? "" : w.maxNum + "/" + total);
        extra.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    private JsonObject episodeInfo(User u, JsonObject d, JsonObject e) {
        JsonObject o = dramaInfo(u, d);
        int n = e.get("n").getAsInt(), play = playState(u, d, e), price = e.get("price").getAsInt();
        o.addProperty("id", String.valueOf(n));
        o.addProperty("dramaNum", n);
        o.addProperty("title", "EP " + n);
        o.addProperty("play", play);
        o.addProperty("unlock", play == 1 ? "1" : "0");
        o.addProperty("price", price);
        o.addProperty("originalPrice", price);
        o.addProperty("discountPrice", price);
        o.addProperty("url", play == 1 ? videoUrl(e) : "");
        o.addProperty("subtitlesUrl", e.has("subtitles") ? media(s(e, "subtitles")) : "");
        o.addProperty("speed", e.has("speed") ? s(e, "speed") : "1.0");
        return o;
    }

    private JsonObject config() {
        JsonObject c = cat.getAsJsonObject("config").deepCopy();
        for (Map.Entry<String, JsonElement> e : c.getAsJsonObject("country_default_vid_list").entrySet()) {
            JsonObject v = e.getValue().getAsJsonObject();
            v.addProperty("url", media(s(v, "url")));
        }
        return c;
    }

    private JsonObject switcher(User u) {
        JsonObject x = cat.getAsJsonObject("christmas_2023");
        int received = u != null && today().equals(u.xmasDay) ? u.xmasReceived : 0, total = x.get("total_cnt").getAsInt();
        JsonObject ad = o("btn_disable", received >= total, "total_cnt", total, "received_cnt", received, "bonus", x.get("bonus"));
        return o("switcher", o("watch_promotion_sku", cat.get("watch_promotion_sku")),
                "skus", o("currency_skus", cat.get("coin_packs"), "subscription_skus", cat.get("vip_subs")),
                "christmas_2023", o("switcher", x.get("switcher"), "promotion", o("rewards_ad", ad,
                        "payment", o("sku_id", x.get("payment_sku"), "avatar_pendant", media(s(x, "avatar_pendant"))),
                        "subscription", o("sku_id", x.get("subscription_sku")))));
    }

    private JsonObject christmas(User u) {
        JsonObject x = cat.getAsJsonObject("christmas_2023");
        if (!today().equals(u.xmasDay)) {
            u.xmasDay = today();
            u.xmasReceived = 0;
        }
        int total = x.get("total_cnt").getAsInt(), bonus = 0;
        if (u.xmasReceived < total) {
            bonus = x.get("bonus").getAsInt();
            u.xmasReceived++;
            u.gold += bonus;
        }
        return o("btn_disable", u.xmasReceived >= total, "total_cnt", total, "received_cnt", u.xmasReceived, "bonus", bonus);
    }

    private JsonObject attVid(User u) {
        Map<String, String> c = u.campaign;
        if (c == null || c.getOrDefault("vid", "").isEmpty())
            return o("dsp", o("attributed", "0", "attribution_vid", "", "attribution_id", "", "attribution_name", "",
                    "attribution_url", "", "platform", ""));
        JsonObject d = drama(c.get("vid"));
        return o("dsp", o("attributed", "1", "attribution_vid", s(d, "vid"), "attribution_id", "1",
                "attribution_name", s(d, "name"), "attribution_url", videoUrl(episode(d, 1)),
                "platform", c.getOrDefault("campaign_name", "")));
    }

    private JsonObject rotation() {
        JsonArray groups = new JsonArray();
        for (JsonElement g : cat.getAsJsonArray("banners")) {
            JsonArray list = new JsonArray();
            for (JsonElement i : g.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject it = i.getAsJsonObject(), d = drama(s(it, "vid"));
                list.add(o("vid", s(d, "vid"), "id", s(it, "id"), "name", s(d, "name"), "thumb", media(s(d, "thumb")),
                        "thumb2", media(s(d, "thumb")), "thumb_horizontal", media(s(d, "thumb_horizontal")),
                        "total_episode_number", String.valueOf(d.getAsJsonArray("episodes").size()),
                        "publishCount", String.valueOf(published(d)), "img_url", media(s(it, "img")),
                        "jump_url", s(it, "jump_url"), "label", labels(d)));
            }
            groups.add(o("type", s(g.getAsJsonObject(), "type"), "list", list));
        }
        return o("list", groups);
    }

    private JsonArray sectionList(User u, JsonObject sec) {
        JsonArray list = new JsonArray();
        int rank = 1;
        for (JsonElement v : sec.getAsJsonArray("vids")) {
            JsonObject info = dramaInfo(u, drama(v.getAsString()));
            info.addProperty("rankNo", rank);
            info.addProperty("itemPosition", rank++ - 1);
            list.add(info);
        }
        return list;
    }

    private JsonArray cubeFlow(User u, Map<String, String> b) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("sections")) {
            JsonObject sec = e.getAsJsonObject();
            out.add(o("title", s(sec, "title"), "display_count", sec.get("display_count"), "sort", sec.get("sort"),
                    "ui_type", s(sec, "ui_type"), "type", sec.get("type"), "list", sectionList(u, sec),
                    "male_list", sec.get("male_list")));
        }
        return page(out, b, 20);
    }

    private JsonObject homeFlow(User u) {
        JsonObject out = new JsonObject();
        Map<String, String> keys = Map.of("hot", "hit_video", "horizontal_list", "avenger_video",
                "vertical_list", "dominating_ceo_video", "rank", "rank_total");
        for (JsonElement e : cat.getAsJsonArray("sections")) {
            JsonObject sec = e.getAsJsonObject();
            out.add(keys.get(s(sec, "ui_type")), o("title", s(sec, "title"), "type", sec.get("type"),
                    "config", o("display_count", sec.get("display_count")), "list", sectionList(u, sec)));
        }
        JsonArray banners = new JsonArray();
        for (JsonElement g : rotation().getAsJsonArray("list"))
            for (JsonElement i : g.getAsJsonObject().getAsJsonArray("list"))
                banners.add(dramaInfo(u, drama(s(i.getAsJsonObject(), "vid"))));
        out.add("bannerList", o("title", "banner", "type", 0, "config", o("display_count", banners.size()), "list", banners));
        out.add("recentHistoryList", o("title", "history", "type", 0, "config", o("display_count", 10),
                "list", history(u, Map.of()).get("list")));
        return out;
    }

    private JsonObject search(User u, Map<String, String> b) {
        String q = b.getOrDefault("name", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject d : dramas()) if (s(d, "name").toLowerCase(Locale.ROOT).contains(q)) hits.add(dramaInfo(u, d));
        return o("list", page(hits, b, 20));
    }

    private JsonObject videoDrama(User u, Map<String, String> b) {
        JsonObject d = drama(b.get("vid"));
        JsonArray list = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("episodes")) list.add(episodeInfo(u, d, e.getAsJsonObject()));
        return o("count", list.size(), "list", list, "videoInfo", dramaInfo(u, d));
    }

    private JsonObject dramaSite(User u, Map<String, String> b) {
        JsonObject d = drama(b.get("vid"));
        int n = num(b.get("id"), 0);
        JsonObject e = episode(d, n);
        int state = playState(u, d, e);
        if (state == 2) throw new ApiError("3006", "episode is not published yet");
        if (state == 0) throw new ApiError("3005", "episode is locked");
        watch(u, d, n, "");
        return o("url", videoUrl(e), "vid", s(d, "vid"), "id", n, "name", s(d, "name"), "thumb", media(s(d, "thumb")),
                "video", videoData(d));
    }

    private JsonObject buy(User u, Map<String, String> b) {
        JsonObject d = drama(b.get("vid"));
        int n = num(b.get("id"), 0);
        JsonObject e = episode(d, n);
        int state = playState(u, d, e), price = e.get("price").getAsInt();
        if (state == 2) throw new ApiError("3006", "episode is not published yet");
        if (state == 0) {
            if (u.gold < price) throw new ApiError("3001", "not enough coins");
            u.gold -= price;
            u.unlocked.add(s(d, "vid") + "#" + n);
            u.goldLog.add(0, o("decr", String.valueOf(price), "source", "unlock", "videoName", s(d, "name"),
                    "dramaNum", String.valueOf(n), "time", now()));
        }
        return o("video", videoData(d), "status", 1, "url", videoUrl(e), "gold", u.gold, "dramaNum", n);
    }

    private JsonObject praise(User u, Map<String, String> b) {
        String vid = s(drama(b.get("vid")), "vid");
        if (!u.likes.remove(vid)) u.likes.add(vid);
        return o("praiseCnt", praiseCnt(vid), "praiseStatus", u.likes.contains(vid) ? "1" : "0");
    }

    private void watch(User u, JsonObject d, int n, String from) {
        episode(d, n);
        Watch w = u.history.remove(s(d, "vid"));
        if (w == null) w = new Watch();
        w.dramaNum = n;
        w.maxNum = Math.max(w.maxNum, n);
        if (!from.isEmpty()) w.from = from;
        u.history.put(s(d, "vid"), w); // re-inserted: the map's tail is the latest
    }

    private List<String> recentVids(User u) {
        List<String> vids = new ArrayList<>(u.history.keySet());
        Collections.reverse(vids);
        return vids;
    }

    private JsonArray recent(User u, Map<String, String> b) {
        List<JsonObject> list = new ArrayList<>();
        for (String vid : recentVids(u)) {
            JsonObject d = drama(vid);
            Watch w = u.history.get(vid);
            list.add(o("vid", vid, "name", s(d, "name"), "thumb", media(s(d, "thumb")),
                    "watch_percentage", 100f * w.maxNum / d.getAsJsonArray("episodes").size(), "label", labels(d), "frm", w.from));
        }
        return page(list, b, 10);
    }

    private JsonObject history(User u, Map<String, String> b) {
        List<JsonObject> list = new ArrayList<>();
        for (String vid : recentVids(u)) list.add(dramaInfo(u, drama(vid)));
        return o("list", page(list, b, 10), "count", list.size());
    }

    private JsonObject endRecommend(User u) {
        List<JsonObject> all = dramas();
        all.sort(Comparator.comparingInt((JsonObject d) -> d.get("hot").getAsInt()).reversed());
        for (JsonObject d : all) if (!u.history.containsKey(s(d, "vid"))) return dramaInfo(u, d);
        return dramaInfo(u, all.get(0));
    }

    private JsonArray recentUpdates(Map<String, String> b) {
        List<JsonObject> all = dramas();
        all.removeIf(d -> s(d, "vid").equals(b.get("vid")));
        all.sort(Comparator.comparing((JsonObject d) -> s(d, "publish_at")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject d : all) out.add(videoData(d));
        return out;
    }

    /** Explore clips, the ones this user has not watched first. */
    private JsonObject browse(User u, Map<String, String> b) {
        List<JsonObject> fresh = new ArrayList<>(), seen = new ArrayList<>();
        for (JsonElement c : cat.getAsJsonArray("explore")) {
            JsonObject clip = c.getAsJsonObject(), d = drama(s(clip, "vid"));
            int n = clip.get("dramaNum").getAsInt();
            String vid = s(d, "vid");
            JsonObject item = o("vid", vid, "name", s(d, "name"), "vip", "0", "thumb", media(s(d, "thumb")),
                    "drama_id", String.valueOf(n), "dramaNum", String.valueOf(n), "dramaUrl", videoUrl(episode(d, n)),
                    "publishCount", String.valueOf(published(d)), "videoDetails", s(d, "description"),
                    "praiseStatus", u.likes.contains(vid) ? "1" : "0", "praiseCnt", praiseCnt(vid),
                    "publish_at", s(d, "publish_at"), "request", "", "screen_mode", s(d, "screen_mode"), "label", labels(d));
            (u.exploreWatched.contains(vid + "#" + n) ? seen : fresh).add(item);
        }
        fresh.addAll(seen);
        int size = Math.max(1, num(b.get("pageSize"), 10));
        return o("page", String.valueOf(num(b.get("page"), 1)), "pageSize", String.valueOf(size), "count", fresh.size(),
                "pages", (fresh.size() + size - 1) / size, "list", page(fresh, b, 10));
    }

    private JsonObject selection(User u) {
        List<JsonObject> all = dramas();
        all.sort(Comparator.comparingInt((JsonObject d) -> s(d, "audience").equals(u.gender) ? 0 : 1));
        JsonArray list = new JsonArray();
        for (JsonObject d : all) list.add(dramaInfo(u, d));
        return o("selection_video", o("title", cat.get("selection_title"), "list", list));
    }

    // ---- rewards ----

    /** Days signed in the current 7-day cycle, counting today's sign-in. */
    private int signedInCycle(User u) {
        if (u.lastSign == null || u.lastSign.isBefore(today().minusDays(1))) return 0;
        if (u.lastSign.equals(today())) return (u.signStreak - 1) % 7 + 1;
        return u.signStreak % 7;
    }

    private JsonObject signInfo(User u) {
        int done = signedInCycle(u);
        int signedToday = today().equals(u.lastSign) ? 1 : 0;
        JsonArray days = new JsonArray();
        int i = 0;
        for (JsonElement e : cat.getAsJsonArray("sign_in")) {
            JsonObject day = e.getAsJsonObject();
            days.add(o("day", day.get("day"), "gold", day.get("gold"), "give", day.get("give"), "status", i < done ? 1 : 0,
                    "icon", "", "is_today", i == done - signedToday ? 1 : 0, "today_sign", signedToday));
            i++;
        }
        return o("is_sign", signedToday, "today_sign", signedToday, "sign_arr", days);
    }

    private JsonObject signIn(User u) {
        if (today().equals(u.lastSign)) throw new ApiError("3101", "already signed in today");
        u.signStreak = u.lastSign != null && u.lastSign.equals(today().minusDays(1)) ? u.signStreak + 1 : 1;
        u.lastSign = today();
        JsonObject day = cat.getAsJsonArray("sign_in").get((u.signStreak - 1) % 7).getAsJsonObject();
        u.gold += day.get("gold").getAsInt() + day.get("give").getAsInt();
        return o("status", "1", "roll_arr", new JsonArray(), "roll_status", 0);
    }

    private JsonObject task(String iden) {
        for (JsonElement e : cat.getAsJsonArray("tasks"))
            if (s(e.getAsJsonObject(), "iden").equals(iden) || s(e.getAsJsonObject(), "id").equals(iden))
                return e.getAsJsonObject();
        throw new ApiError("2004", "no such task: " + iden);
    }

    private int[] taskState(User u, JsonObject t) {
        return u.tasks.computeIfAbsent(s(t, "id"), k -> new int[2]);
    }

    /** Completes one round of the task if it has rounds left; returns the coins given. */
    private int award(User u, JsonObject t) {
        int[] st = taskState(u, t);
        JsonArray bonus = t.getAsJsonArray("bonus");
        if (st[0] >= t.get("max").getAsInt()) return 0;
        int coins = bonus.get(Math.min(st[1], bonus.size() - 1)).getAsJsonObject().get("coins").getAsInt();
        st[0]++;
        st[1]++;
        u.gold += coins;
        return coins;
    }

    private JsonObject taskJson(User u, JsonObject t) {
        int[] st = taskState(u, t);
        JsonArray bonus = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("bonus")) {
            JsonObject x = e.getAsJsonObject();
            bonus.add(o("minutes", x.has("minutes") ? x.get("minutes").getAsInt() : 0, "bonus", x.get("coins").getAsString(),
                    "coins", x.get("coins"), "url", x.has("url") ? media(s(x, "url")) : ""));
        }
        int max = t.get("max").getAsInt();
        return o("id", s(t, "id"), "iden", s(t, "iden"), "name", s(t, "name"), "task_num", max, "task_bonus", bonus,
                "finish_num", st[0], "ref_task_bonus_idx", st[1], "task_completed", st[0] >= max, "max", max, "start", 0);
    }

    private JsonObject tasks(User u) {
        JsonArray list = new JsonArray();
        for (JsonElement e : cat.getAsJsonArray("tasks")) list.add(taskJson(u, e.getAsJsonObject()));
        JsonObject ad = cat.getAsJsonObject("promotion_ad");
        return o("list", list, "promotion_ad", o("switcher", ad.get("switcher"), "skuId", ad.get("skuId"),
                "user_id", String.valueOf(u.id)), "version", cat.get("tasks_version"));
    }

    /** Sign-in and e-mail binding complete their tasks themselves; other tasks take the next bonus in order. */
    private JsonObject completeTask(User u, Map<String, String> b) {
        JsonObject t = task(b.getOrDefault("id", ""));
        int[] st = taskState(u, t);
        int last = t.getAsJsonArray("bonus").size() - 1;
        String iden = s(t, "iden");
        if (iden.equals("TASK_LOGIN_FIRST_TIME") || iden.equals("TASK_MAIL_BIND") || st[0] >= t.get("max").getAsInt()
                || num(b.get("complete_ref_task_bonus_idx"), -1) != Math.min(st[1], last))
            throw new ApiError("401", "task can't be completed");
        award(u, t);
        return o("task", taskJson(u, t), "gold", u.gold);
    }

    private JsonObject coupon(User u, Map<String, String> b) {
        String code = b.getOrDefault("code", "").trim();
        for (JsonElement e : cat.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            String key = s(c, "code");
            if (!key.equalsIgnoreCase(code)) continue;
            if (LocalDate.parse(s(c, "expires")).isBefore(today())) throw new ApiError("4005", "code has expired");
            int uses = couponUses.getOrDefault(key, 0);
            if (u.coupons.contains(key) || uses >= c.get("max_uses").getAsInt()) throw new ApiError("4007", "code already used");
            couponUses.put(key, uses + 1);
            u.coupons.add(key);
            u.gold += c.get("coins").getAsInt();
            return o("exchange_num", String.valueOf(uses + 1), "num", c.get("coins").getAsString());
        }
        throw new ApiError("4006", "no such code");
    }

    // ---- orders ----

    private JsonObject payConf(String id) {
        for (String list : new String[]{"coin_packs", "vip_subs"})
            for (JsonElement e : cat.getAsJsonArray(list))
                if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw new ApiError("2004", "no such pay configuration: " + id);
    }

    private JsonArray payConfs(JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) out.add(payConf(id.getAsString()));
        return out;
    }

    private JsonObject prePay(User u, Map<String, String> b) {
        Order o = new Order();
        o.conf = payConf(b.getOrDefault("pay_id", ""));
        o.user = u;
        o.tradeNo = "T" + today().toString().replace("-", "") + String.format("%06d", nextOrder++);
        orders.put(o.tradeNo, o);
        return o("trade_no", o.tradeNo, "orderid", o.tradeNo);
    }

    /** Credits an order this server issued, once; a repeated notify reports it without crediting again. */
    private JsonObject notifyPayment(User u, Map<String, String> b) {
        Order o = orders.get(b.getOrDefault("trade_no", ""));
        if (o == null) throw new ApiError("1008", "order not found");
        String product = b.getOrDefault("product_id", "");
        if (!product.isEmpty() && !product.equals(s(o.conf, "id"))) throw new ApiError("1506", "product does not match the order");
        if (!o.paid) {
            o.paid = true;
            o.transactionId = b.get("transaction_id");
            User x = o.user;
            int coins = 0;
            if (o.conf.has("gold")) {
                coins = o.conf.get("gold").getAsInt() + (o.conf.has("give") ? o.conf.get("give").getAsInt() : 0);
                x.gold += coins;
            } else {
                x.vipEnd = Math.max(x.vipEnd, System.currentTimeMillis()) + o.conf.get("time").getAsLong() * 86_400_000L;
            }
            x.payLog.add(0, o("title", coins > 0 ? coins + " coins" : "VIP " + o.conf.get("time") + " days",
                    "memo", s(o.conf, "formatMoney"), "incrGold", String.valueOf(coins), "status", "1", "time", now(),
                    "num_str", o.tradeNo));
        }
        return o("trade_no", o.tradeNo, "status", 1, "balance", String.valueOf(o.user.gold));
    }

    // ---- helpers ----

    private static LocalDate today() {
        return LocalDate.now(ZoneOffset.UTC);
    }

    private static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).format(TIME);
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String first(String a, String b) {
        return a != null && !a.isEmpty() ? a : (b == null ? "" : b);
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private JsonArray page(List<JsonObject> all, Map<String, String> b, int defSize) {
        int size = Math.max(1, num(b.get("pageSize"), defSize)), from = (Math.max(1, num(b.get("page"), 1)) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) out.add(all.get(i));
        return out;
    }

    private JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : gson.toJsonTree(kv[i + 1]));
        return o;
    }
}
