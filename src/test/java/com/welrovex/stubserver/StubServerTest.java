package com.welrovex.stubserver;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Calls the stand-in backend over HTTP, as the app's ApiService does. */
public class StubServerTest {
    private StubServer server;
    private String base;

    @Before
    public void setUp() throws IOException {
        server = new StubServer();
        base = server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject post(String path, String token, String... kv) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (token != null) c.setRequestProperty("token", token);
        Map<String, String> body = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) body.put(kv[i], kv[i + 1]);
        try (OutputStream os = c.getOutputStream()) {
            os.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private JsonObject data(JsonObject answer) {
        assertEquals(answer.toString(), "0", answer.get("code").getAsString());
        return answer.getAsJsonObject("data");
    }

    private String newToken() throws IOException {
        return data(post("User/init", null)).get("token").getAsString();
    }

    private int gold(String token) throws IOException {
        return data(post("User/get_info", token)).getAsJsonObject("user_info").get("gold").getAsInt();
    }

    private int play(String token, String vid, int dramaNum) throws IOException {
        JsonArray list = data(post("VideoCenter/getVideoDrama", token, "vid", vid)).getAsJsonArray("list");
        return list.get(dramaNum - 1).getAsJsonObject().get("play").getAsInt();
    }

    @Test
    public void unlockingAnEpisodeSpendsCoinsAndIsRefusedWithoutThem() throws IOException {
        String t = newToken();
        assertEquals(0, play(t, "v1001", 3));
        assertEquals("3001", post("WechatPay/buyVideosDrama", t, "id", "3", "vid", "v1001").get("code").getAsString());

        data(post("WechatPay/userAbroadSign", t)); // day 1: 15 coins
        assertEquals("3101", post("wechatpay/userAbroadSign", t).get("code").getAsString());
        data(post("user/userKbCouponPrize", t, "code", "WELCOME100"));
        JsonObject bought = data(post("WechatPay/buyVideosDrama", t, "id", "3", "vid", "v1001"));
        assertEquals(115 - 30, bought.get("gold").getAsInt());
        assertEquals(1, play(t, "v1001", 3));
        assertEquals(115 - 30, gold(t));
    }

    @Test
    public void redeemCodesAnswerExpiredAbsentAndUsed() throws IOException {
        String a = newToken(), b = newToken();
        assertEquals("4005", post("user/userKbCouponPrize", a, "code", "SPRING2020").get("code").getAsString());
        assertEquals("4006", post("user/userKbCouponPrize", a, "code", "NOSUCHCODE").get("code").getAsString());
        assertEquals("50", data(post("user/userKbCouponPrize", a, "code", "ONCE50")).get("num").getAsString());
        assertEquals("4007", post("user/userKbCouponPrize", b, "code", "ONCE50").get("code").getAsString());
        assertEquals(50, gold(a));
        assertEquals(0, gold(b));
    }

    @Test
    public void aPaymentNotifyCreditsOnlyAnIssuedOrderAndOnlyOnce() throws IOException {
        String t = newToken();
        assertEquals("1008", post("WechatPay/appGoogleNotify", t, "trade_no", "T0", "product_id", "coins_1000")
                .get("code").getAsString());

        String trade = data(post("WechatPay/getPrePayId", t, "pay_id", "coins_1000", "payment_location", "shop"))
                .get("trade_no").getAsString();
        assertEquals("0", data(post("WechatPay/getOrderRet", t, "order_id", trade)).get("status").getAsString());
        String[] notify = {"trade_no", trade, "product_id", "coins_1000", "transaction_id", "GPA.1", "type", "1"};
        assertEquals("1200", data(post("/WechatPay/appGoogleNotify", t, notify)).get("balance").getAsString());
        assertEquals("1200", data(post("WechatPay/appGoogleNotify", t, notify)).get("balance").getAsString());
        assertEquals("1", data(post("WechatPay/getOrderRet", t, "order_id", trade)).get("status").getAsString());
        assertEquals(1200, gold(t));
    }

    @Test
    public void signInKeepsTheAccountPerTokenAndLogoutGivesANewGuest() throws IOException {
        String guest = newToken();
        JsonObject first = data(post("/OAuth/facebook", guest, "access_token", "fb-1", "identity_token", ""));
        assertEquals(true, first.get("is_new_binding").getAsBoolean());
        assertEquals(50, first.getAsJsonObject("first_login_rewards").get("coins").getAsInt());
        String uid = first.getAsJsonObject("user_info").get("id").getAsString();

        JsonObject out = data(post("/OAuth/logout", first.get("token").getAsString()));
        assertEquals("1221", post("User/get_info", first.get("token").getAsString()).get("code").getAsString());
        JsonObject again = data(post("/OAuth/facebook", out.get("token").getAsString(), "access_token", "fb-1"));
        assertEquals(uid, again.getAsJsonObject("user_info").get("id").getAsString());
        assertEquals(false, again.get("is_new_binding").getAsBoolean());
        assertEquals(50, again.getAsJsonObject("user_info").get("gold").getAsInt());
    }

    @Test
    public void bindingAnEmailNeedsTheCodeItWasSent() throws IOException {
        String t = newToken();
        data(post("Mail/send", t, "email", "a@example.com"));
        String code = server.lastMailCode("a@example.com");
        String wrong = code.equals("000000") ? "000001" : "000000";
        assertEquals("1402", post("Mail/bind", t, "email", "a@example.com", "code", wrong).get("code").getAsString());
        JsonObject bound = data(post("Mail/bind", t, "email", "a@example.com", "code", code));
        assertEquals(30, bound.get("coins").getAsInt());
        assertEquals(30, bound.getAsJsonObject("user_info").get("gold").getAsInt());
    }
}
