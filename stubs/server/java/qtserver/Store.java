// Backend stand-in: the server's in-memory state, seeded from stubs/server/seed.json, and the rules shared by its endpoints.
package qtserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Store {

    /** A member of the app. */
    static class User {
        String id, userCode, pwd, nickName = "", sex = "", userPic = "", payPwd = "", isAuto = "0";
        BigDecimal balance = BigDecimal.ZERO;
        final List<JsonObject> vehicles = new ArrayList<>();
        final List<JsonObject> walletLog = new ArrayList<>();
        final List<JsonObject> complaints = new ArrayList<>();
        JsonObject authentication;
    }

    static final long MINUTE = 60_000L, DAY = 24 * 60 * MINUTE;
    static final SecureRandom RANDOM = new SecureRandom();

    final Map<String, User> users = new ConcurrentHashMap<>();
    final Map<String, User> tokens = new ConcurrentHashMap<>();
    /** phone -> [code, time sent] */
    public final Map<String, String[]> smsCodes = new ConcurrentHashMap<>();
    public final Map<String, String> captchas = new ConcurrentHashMap<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    final JsonObject config, version, weather;
    final List<JsonObject> news = new ArrayList<>(), parks = new ArrayList<>(), records = new ArrayList<>(),
            history = new ArrayList<>(), arrears = new ArrayList<>(), cards = new ArrayList<>(),
            coupons = new ArrayList<>(), orders = new ArrayList<>(), userCards = new ArrayList<>();
    /** berths that car parks share for booking */
    final List<JsonObject> shareBerths = new ArrayList<>();
    private int serial = 1000;
    String baseUrl = "http://127.0.0.1/";

    public Store(Path seedFile) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        config = seed.getAsJsonObject("config");
        version = seed.getAsJsonObject("version");
        weather = seed.getAsJsonObject("weather");
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = addUser(s(u, "userCode"), s(u, "pwd"));
            user.nickName = s(u, "nickName");
            user.balance = new BigDecimal(s(u, "balance"));
            if (u.has("payPwd")) user.payPwd = s(u, "payPwd");
            for (JsonElement v : u.getAsJsonArray("vehicles")) {
                JsonObject veh = v.getAsJsonObject();
                veh.addProperty("sysTime", String.valueOf(now));
                user.vehicles.add(veh);
            }
            for (JsonElement w : u.has("walletLog") ? u.getAsJsonArray("walletLog") : new JsonArray()) {
                JsonObject log = w.getAsJsonObject();
                log.addProperty("opTime", String.valueOf(now - log.remove("minutesAgo").getAsLong() * MINUTE));
                user.walletLog.add(log);
            }
            for (JsonElement c : u.getAsJsonArray("coupons")) {
                JsonObject coupon = c.getAsJsonObject();
                coupon.addProperty("userId", user.id);
                coupon.addProperty("invalidTime", date(now + coupon.remove("validDays").getAsLong() * DAY, "yyyy-MM-dd"));
                coupons.add(coupon);
            }
        }
        addAll(news, seed.getAsJsonArray("news"));
        addAll(parks, seed.getAsJsonArray("parks"));
        addAll(cards, seed.getAsJsonArray("cards"));
        addAll(shareBerths, seed.getAsJsonArray("shareBerths"));
        // times in the seed are relative to the start, so that the records stay current
        for (JsonElement e : seed.getAsJsonArray("records")) {
            JsonObject r = e.getAsJsonObject();
            r.addProperty("startMs", now - r.remove("minutesAgo").getAsLong() * MINUTE);
            records.add(r);
        }
        for (JsonElement e : seed.getAsJsonArray("history")) {
            JsonObject r = e.getAsJsonObject();
            long start = now - r.remove("daysAgo").getAsLong() * DAY;
            r.addProperty("startMs", start);
            r.addProperty("endMs", start + r.get("minutes").getAsLong() * MINUTE);
            for (JsonElement p : r.getAsJsonArray("payments")) p.getAsJsonObject().addProperty("opTime", date(r.get("endMs").getAsLong()));
            history.add(r);
        }
        for (JsonElement e : seed.getAsJsonArray("arrears")) {
            JsonObject r = e.getAsJsonObject();
            long start = now - r.remove("daysAgo").getAsLong() * DAY;
            r.addProperty("startMs", start);
            r.addProperty("endMs", start + r.get("minutes").getAsLong() * MINUTE);
            r.addProperty("arrearMoney", fee(park(s(r, "parkCode")), r.get("minutes").getAsLong()));
            r.addProperty("paid", false);
            arrears.add(r);
        }
    }

    private static void addAll(List<JsonObject> to, JsonArray from) {
        for (JsonElement e : from) to.add(e.getAsJsonObject());
    }

    synchronized String nextCode(String prefix) {
        return prefix + (++serial);
    }

    User addUser(String userCode, String pwd) {
        User u = new User();
        u.id = String.valueOf(100000 + users.size() + 1);
        u.userCode = userCode;
        u.pwd = pwd;
        users.put(u.id, u);
        return u;
    }

    User byPhone(String userCode) {
        for (User u : users.values()) if (u.userCode.equals(userCode)) return u;
        return null;
    }

    String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    /** The user whose login token the "token" header carries, if the "userId" header (when sent) names the same user. */
    User byToken(com.sun.net.httpserver.Headers headers) {
        User u = tokens.get(String.valueOf(headers.getFirst("token")));
        String userId = headers.getFirst("userId");
        return u == null || (userId != null && !userId.isEmpty() && !userId.equals(u.id)) ? null : u;
    }

    /** A fresh numeric code of n digits. */
    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    /** The owner of a plate among all users, or null. */
    User owner(String plate) {
        for (User u : users.values()) for (JsonObject v : u.vehicles) if (s(v, "plate").equals(plate)) return u;
        return null;
    }

    boolean owns(User u, String plate) {
        for (JsonObject v : u.vehicles) if (s(v, "plate").equals(plate)) return true;
        return false;
    }

    JsonObject park(String code) {
        for (JsonObject p : parks) if (s(p, "code").equals(code)) return p;
        return null;
    }

    /** Fee in fen for a stay: the first hour at firstHourFee, every further hour begun at hourFee. */
    static long fee(JsonObject park, long minutes) {
        if (park == null || minutes <= 0) return 0;
        long hours = (minutes + 59) / 60;
        return park.get("firstHourFee").getAsLong() + (hours - 1) * park.get("hourFee").getAsLong();
    }

    static String yuan(long fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static long fen(String yuan) {
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact();
        } catch (Exception e) {
            return 0;
        }
    }

    static String date(long ms) {
        return date(ms, "yyyy-MM-dd HH:mm:ss");
    }

    static String date(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Takes money from the wallet and writes the wallet log (orderType 1 roadside, 2 car park, 4 arrears; a card as its range). */
    synchronized boolean debit(User u, long fenAmount, String orderType) {
        BigDecimal amount = BigDecimal.valueOf(fenAmount).movePointLeft(2);
        if (u.balance.compareTo(amount) < 0) return false;
        u.balance = u.balance.subtract(amount);
        JsonObject log = new JsonObject();
        log.addProperty("orderType", orderType);
        log.addProperty("opTime", String.valueOf(System.currentTimeMillis()));
        log.addProperty("changeMoney", yuan(fenAmount));
        u.walletLog.add(0, log);
        return true;
    }

    /** Where the server serves an uploaded file (set when it starts). */
    String fileUrl(String name) {
        return baseUrl + "files/" + java.net.URLEncoder.encode(name, StandardCharsets.UTF_8);
    }

    byte[] upload(String name) {
        return uploads.get(name);
    }
}
