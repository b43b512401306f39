// Stand-in for the app's backend, NOT the real server. The real backend can't be had, so this
// small HTTPS server answers every call the app makes (its hosts, the game APIs and the bot
// channels) from real in-memory state, seeded from stubs/backend-data.json. The hosts the app
// names are routed here by the JVM flag -Djdk.net.hosts.file=stubs/hosts; the certificate is
// stubs/server.p12.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * HTTPS stand-in for the app's backend on port 443 of the address that "api.service.example"
 * resolves to (the hosts file decides). Paths are matched by their last segment, whatever the
 * host. Form bodies (application/x-www-form-urlencoded, UTF-8) and GET query strings are both read.
 * Every answer is computed from the in-memory state and the request; "day" is today's date in
 * Asia/Kolkata.
 *
 * <p>Use: {@code try (BackendServer backend = BackendServer.start()) { ... }}. The data file is
 * the system property "backend.data" (default stubs/backend-data.json); the manifest meta-data T
 * and API_KEY are read from src/main/AndroidManifest.xml; paths are relative to the working
 * directory (the project root).
 */
public final class BackendServer implements AutoCloseable {

    private static final ZoneId IST = ZoneId.of("Asia/Kolkata");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String MANIFEST = "src/main/AndroidManifest.xml";
    private static final String KEYSTORE = "stubs/server.p12";
    private static final char[] KEYSTORE_PASSWORD = "changeit".toCharArray();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");

    /** coins.php "type" -> task name (the key in task-coins.php, task.php and the daily limits). */
    private static final Map<String, String> TYPES = new LinkedHashMap<>();
    /** task name -> title of its E transaction. */
    private static final Map<String, String> TITLES = new LinkedHashMap<>();

    static {
        task("DRTYPE", "DailyReward", "Daily Reward");
        task("WETYPE", "WatchEarn", "Watch & Earn");
        task("MQTYPE", "MathQuiz", "Math Quiz");
        task("TTTYPE", "TextTyping", "Text Typing");
        task("CTYPE", "SolveCaptcha", "Solve Captcha");
        task("SCTYPE", "ScratchCard", "Scratch Card");
        task("GTYPE", "Game", "Game Reward");
    }

    private static void task(String type, String name, String title) {
        TYPES.put(type, name);
        TITLES.put(name, title);
    }

    /** Calls that send the token issued by gettoken.php (getoffers.php only sometimes sends one). */
    private static final Set<String> TOKEN_CALLS = Set.of("setprofile.php",
            "setup_profile.php", "user_data.php", "coins.php", "offer-history.php",
            "redeem_promocode.php", "redeems.php", "redeem-coins.php", "notification.php");

    private final Object lock = new Object();
    private final SecureRandom random = new SecureRandom();
    private final HttpsServer server;
    private final ExecutorService pool;

    // manifest meta-data
    private final String timePattern;
    private final String apiKey;
    private final byte[] jwtKey;

    // state, guarded by lock
    private final JSONObject taskCoins;
    private final JSONObject dailyLimits;
    private final JSONArray referCoins;
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, String> deviceOwner = new HashMap<>();
    private final Map<String, Integer> taskCounts = new HashMap<>(); // uid|day|task -> done
    private final List<JSONObject> transactions = new ArrayList<>();
    private final List<JSONObject> offers = new ArrayList<>();
    private final Map<String, JSONObject> offersStarted = new LinkedHashMap<>(); // uid|offerid
    private final Map<String, JSONObject> promoCodes = new LinkedHashMap<>();
    private final Map<String, Set<String>> promoUsedBy = new HashMap<>();
    private final List<JSONObject> redeems = new ArrayList<>();
    private final List<JSONObject> notifications = new ArrayList<>();
    private final List<JSONObject> banners = new ArrayList<>();
    private final List<JSONObject> gamezopGames = new ArrayList<>();
    private final List<JSONObject> gamehubGames = new ArrayList<>();
    private final Map<String, List<String>> botMessages = new LinkedHashMap<>();
    private final Set<String> issuedTokens = new HashSet<>();
    private final Map<String, Map<String, String>> lastParams = new HashMap<>();
    private int nextTransactionId = 1;

    // ------------------------------------------------------------------ public API

    /** Loads the data file (system property "backend.data") and starts serving. */
    public static BackendServer start() {
        String data = System.getProperty("backend.data", "stubs/backend-data.json");
        try {
            return new BackendServer(Paths.get(data));
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start (data " + data + "): " + e, e);
        }
    }

    /** Stops serving; the port is free again afterwards. */
    @Override
    public void close() {
        server.stop(0);
        pool.shutdownNow();
    }

    /**
     * A copy of the user's state, or null if unknown: the stored fields (uid, name, email, icon,
     * device, paytm, refercode, referredBy, join, coins, todayCoins, verify, block) plus allRefers,
     * tasksToday {task name: done today}, offers {offerid: pending/completed/failed}, promoCodes
     * [codes used] and transactions [newest first].
     */
    public JSONObject user(String uid) {
        synchronized (lock) {
            try {
                return userSnapshot(uid);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private JSONObject userSnapshot(String uid) throws JSONException {
        JSONObject u = users.get(uid);
        if (u == null) {
            return null;
        }
        rollDay(u);
        JSONObject copy = copy(u);
        copy.put("allRefers", referCount(uid));
        JSONObject tasks = new JSONObject();
        for (String name : TITLES.keySet()) {
            tasks.put(name, doneToday(uid, name));
        }
        copy.put("tasksToday", tasks);
        JSONObject started = new JSONObject();
        for (JSONObject s : offersStarted.values()) {
            if (uid.equals(s.optString("uid"))) {
                started.put(s.optString("offerid"), s.optString("status"));
            }
        }
        copy.put("offers", started);
        JSONArray codes = new JSONArray();
        promoUsedBy.forEach((code, who) -> {
            if (who.contains(uid)) {
                codes.put(code);
            }
        });
        copy.put("promoCodes", codes);
        copy.put("transactions", transactionsOf(uid, null, Integer.MAX_VALUE));
        return copy;
    }

    /** The parameters of the last call to name (its path's last segment, "task.php"), or null. */
    public Map<String, String> lastParams(String name) {
        synchronized (lock) {
            return lastParams.get(name);
        }
    }

    /** Messages posted to a bot channel ("users", "payment" or "offers"; a channel URL works too). */
    public List<String> botMessages(String channel) {
        String name = channel.substring(channel.lastIndexOf('/') + 1);
        synchronized (lock) {
            return List.copyOf(botMessages.getOrDefault(name, List.of()));
        }
    }

    /** The start command: serves until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        BackendServer backend = start();
        Runtime.getRuntime().addShutdownHook(new Thread(backend::close));
        System.out.println("backend stand-in listening on " + backend.server.getAddress());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ setup

    private BackendServer(Path dataFile) throws Exception {
        Map<String, String> meta = readMetaData(Paths.get(MANIFEST));
        timePattern = require(meta, "T");
        apiKey = require(meta, "API_KEY");
        // jjwt's signWith(SignatureAlgorithm.HS256, String) Base64-decodes a String key.
        jwtKey = Base64.getDecoder().decode(apiKey);

        JSONObject seed = new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        taskCoins = seed.getJSONObject("taskCoins");
        dailyLimits = seed.getJSONObject("dailyLimits");
        referCoins = seed.getJSONArray("referCoins");
        String today = today();
        for (JSONObject u : list(seed, "users")) {
            if (!u.has("todayDate")) {
                u.put("todayDate", today);
            }
            users.put(u.getString("uid"), u);
            if (!u.optString("device").isEmpty()) {
                deviceOwner.put(u.optString("device"), u.getString("uid"));
            }
        }
        for (JSONObject t : list(seed, "transactions")) {
            addTransaction(t.optString("uid"), t.optString("type"), t.optString("title"),
                    t.optLong("coins"), t.optString("status"), t.optString("offer_id"),
                    t.optString("Method"), t.optString("paymentdetails"), t.optString("time", null),
                    t.optString("tnxid", null));
        }
        offers.addAll(list(seed, "offers"));
        for (JSONObject s : list(seed, "offersStarted")) {
            startOffer(s.optString("uid"), offer(s.optString("offerid")), s.optString("status"),
                    s.optString("time", null));
        }
        for (JSONObject code : list(seed, "promoCodes")) {
            String key = code.getString("code").toUpperCase();
            promoCodes.put(key, code);
            Set<String> who = new LinkedHashSet<>();
            JSONArray used = code.optJSONArray("usedBy");
            for (int i = 0; used != null && i < used.length(); i++) {
                who.add(used.getString(i));
            }
            promoUsedBy.put(key, who);
        }
        redeems.addAll(list(seed, "redeems"));
        notifications.addAll(list(seed, "notifications"));
        banners.addAll(list(seed, "banners"));
        gamezopGames.addAll(list(seed, "gamezopGames"));
        gamehubGames.addAll(list(seed, "gamehubGames"));

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            keyStore.load(in, KEYSTORE_PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, KEYSTORE_PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        InetAddress address = InetAddress.getByName("api.service.example");
        server = HttpsServer.create(new InetSocketAddress(address, 443), 64);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        pool = Executors.newFixedThreadPool(8, runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(pool);
        server.start();
    }

    private static Map<String, String> readMetaData(Path manifest) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newDefaultInstance();
        NodeList nodes = factory.newDocumentBuilder().parse(manifest.toFile()).getElementsByTagName("meta-data");
        Map<String, String> meta = new HashMap<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            Element e = (Element) nodes.item(i);
            meta.put(e.getAttribute("android:name"), e.getAttribute("android:value"));
        }
        return meta;
    }

    private static String require(Map<String, String> meta, String name) {
        String value = meta.get(name);
        if (value == null || value.isEmpty()) {
            throw new IllegalStateException("no meta-data " + name + " in " + MANIFEST);
        }
        return value;
    }

    private static List<JSONObject> list(JSONObject seed, String key) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        JSONArray array = seed.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            out.add(array.getJSONObject(i));
        }
        return out;
    }

    // ------------------------------------------------------------------ HTTP

    private static final class Reply {
        final int code;
        final String contentType;
        final byte[] body;

        Reply(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private static Reply json(JSONObject body) {
        return new Reply(200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Reply text(String body) {
        return new Reply(200, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** {"status":<status>,"data":{"status":<status>,"mess":<mess>}}: fits every JSON reader of the app. */
    private static Reply mess(boolean status, String mess) throws JSONException {
        return json(new JSONObject().put("status", status)
                .put("data", new JSONObject().put("status", status).put("mess", mess)));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (contentType.contains("json") && body.trim().startsWith("{")) {
                JSONObject object = new JSONObject(body);
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    params.put(key, object.optString(key));
                }
            } else if (!body.isEmpty()) {
                parseForm(body, params);
            }
            synchronized (lock) {
                lastParams.put(name, params);
                reply = route(name, params, body);
            }
        } catch (Exception e) {
            reply = new Reply(500, "text/plain; charset=utf-8",
                    ("backend stand-in error: " + e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private Reply route(String name, Map<String, String> p, String rawBody) throws JSONException {
        String token = p.get("token");
        boolean tokenRefused = TOKEN_CALLS.contains(name) ? !issuedTokens.contains(token)
                : name.equals("getoffers.php") && token != null && !issuedTokens.contains(token);
        if (tokenRefused) {
            return name.equals("setprofile.php") ? text(" Invalid Token") : mess(false, "Invalid Token");
        }
        switch (name) {
            case "gettoken.php": return getToken(p);
            case "task-coins.php": return taskCoins(p);
            case "task.php": return task(p);
            case "setprofile.php": return setProfile(p);
            case "setup_profile.php": return setupProfile(p);
            case "data.php": return data(p);
            case "user_data.php": return userData(p);
            case "coins.php": return coins(p);
            case "banners.php": return banners(p);
            case "getoffers.php": return getOffers(p);
            case "offer-history.php": return offerHistory(p);
            case "redeem_promocode.php": return promoCode(p);
            case "redeems.php": return redeems(p);
            case "redeem-coins.php": return redeemCoins(p);
            case "notification.php": return notifications(p);
            case "history.php": return history(p);
            case "games": return json(new JSONObject().put("games", new JSONArray(copies(gamezopGames))));
            case "games.php": return json(new JSONObject().put("games", new JSONArray(copies(gamehubGames))));
            case "users":
            case "payment":
            case "offers": return bot(name, p, rawBody);
            default:
                if (name.matches("(?i).+\\.(png|jpe?g|webp|gif)")) {
                    return new Reply(200, "image/png", PNG);
                }
                Reply unknown = mess(false, "Unknown call " + name);
                return new Reply(404, unknown.contentType, unknown.body);
        }
    }

    // ------------------------------------------------------------------ guards

    /** TOKEN must be the md5 of now (or the previous minute) formatted with meta-data T in Asia/Kolkata. */
    private Reply getToken(Map<String, String> p) throws JSONException {
        String sent = p.getOrDefault("TOKEN", "");
        SimpleDateFormat format = new SimpleDateFormat(timePattern);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        long now = System.currentTimeMillis();
        boolean valid = sent.equalsIgnoreCase(md5(format.format(new Date(now))))
                || sent.equalsIgnoreCase(md5(format.format(new Date(now - 60_000))));
        if (!valid) {
            return json(new JSONObject().put("data",
                    new JSONObject().put("status", false).put("token", "Invalid TOKEN")));
        }
        String token = randomCode("0123456789abcdef", 32);
        issuedTokens.add(token);
        return json(new JSONObject().put("data", new JSONObject().put("status", true).put("token", token)));
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The JWT guard: token = "ey" + 16 chars + "." + compact HS256 JWS, signed with the
     * Base64-decoded API_KEY; claim expire >= now (seconds). Null if refused.
     */
    private JSONObject jwtClaims(String token) throws JSONException {
        if (token == null || token.length() < 20 || !token.startsWith("ey") || token.charAt(18) != '.') {
            return null;
        }
        String[] parts = token.substring(19).split("\\.", -1);
        if (parts.length != 3) {
            return null;
        }
        try {
            Base64.Decoder url = Base64.getUrlDecoder();
            JSONObject header = new JSONObject(new String(url.decode(parts[0]), StandardCharsets.UTF_8));
            if (!"HS256".equals(header.optString("alg"))) {
                return null;
            }
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(jwtKey, "HmacSHA256"));
            byte[] expected = mac.doFinal((parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
            if (!MessageDigest.isEqual(expected, url.decode(parts[2]))) {
                return null;
            }
            JSONObject claims = new JSONObject(new String(url.decode(parts[1]), StandardCharsets.UTF_8));
            if (claims.optLong("expire", 0) < System.currentTimeMillis() / 1000) {
                return null;
            }
            return claims;
        } catch (Exception e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ tasks and coins

    private Reply taskCoins(Map<String, String> p) throws JSONException {
        if (jwtClaims(p.get("token")) == null) {
            return mess(false, "Invalid Token");
        }
        JSONObject data = copy(taskCoins);
        for (int i = 0; i < referCoins.length(); i++) {
            data.put("refer_coins" + i, referCoins.getInt(i));
        }
        return json(new JSONObject().put("status", true).put("data", data));
    }

    private Reply task(Map<String, String> p) throws JSONException {
        JSONObject claims = jwtClaims(p.get("token"));
        if (claims == null) {
            return mess(false, "Invalid Token");
        }
        String uid = claims.optString("uid");
        if (!users.containsKey(uid)) {
            return mess(false, "No Data");
        }
        JSONObject left = new JSONObject();
        JSONObject shown = new JSONObject();
        for (String name : TITLES.keySet()) {
            left.put(name, left(uid, name));
            shown.put(name, String.valueOf(left(uid, name)));
        }
        return json(new JSONObject().put("status", true)
                .put("data", new JSONObject().put("userTasks", left).put("showTask", shown)));
    }

    private Reply coins(Map<String, String> p) throws JSONException {
        String uid = p.getOrDefault("uid", "");
        JSONObject u = users.get(uid);
        String name = TYPES.get(p.getOrDefault("type", ""));
        if (u == null) {
            return mess(false, "No Data");
        }
        if (name == null) {
            return mess(false, "Invalid Type");
        }
        if (u.optInt("block") == 1) {
            return mess(false, "Account Blocked");
        }
        if (left(uid, name) <= 0) {
            return mess(false, "Already Task Complete!");
        }
        taskCounts.merge(uid + "|" + today() + "|" + name, 1, Integer::sum);
        long value = taskCoins.optLong(name);
        credit(u, value);
        addTransaction(uid, "E", TITLES.get(name), value, "Successful", "", "", "", null, null);
        return json(new JSONObject().put("status", true).put("data", new JSONObject()
                .put("status", true).put("mess", "Done").put("coins", u.optLong("coins"))
                .put("left", left(uid, name))));
    }

    private int doneToday(String uid, String name) {
        return taskCounts.getOrDefault(uid + "|" + today() + "|" + name, 0);
    }

    private int left(String uid, String name) {
        return Math.max(0, dailyLimits.optInt(name) - doneToday(uid, name));
    }

    // ------------------------------------------------------------------ users

    private Reply setProfile(Map<String, String> p) throws JSONException {
        String uid = p.getOrDefault("uid", "");
        String device = p.getOrDefault("device", "");
        if (uid.isEmpty()) {
            return text(" Invalid Data");
        }
        String owner = deviceOwner.get(device);
        if (owner != null && !owner.equals(uid)) {
            return text(" Already Device Registered!");
        }
        JSONObject u = users.get(uid);
        if (u == null) {
            u = new JSONObject().put("uid", uid).put("paytm", "").put("refercode", newReferCode())
                    .put("referredBy", "").put("join", today()).put("coins", 0).put("todayCoins", 0)
                    .put("todayDate", today()).put("verify", false).put("block", 0);
            users.put(uid, u);
        }
        u.put("name", p.getOrDefault("name", u.optString("name")));
        u.put("email", p.getOrDefault("email", u.optString("email")));
        u.put("icon", p.getOrDefault("icon", u.optString("icon")));
        if (!device.isEmpty()) { // an empty device id (none known) binds nothing
            u.put("device", device);
            deviceOwner.put(device, uid);
        } else if (!u.has("device")) {
            u.put("device", "");
        }
        return text(" ok");
    }

    private Reply setupProfile(Map<String, String> p) throws JSONException {
        String uid = p.getOrDefault("uid", "");
        JSONObject u = users.get(uid);
        String paytm = p.getOrDefault("paytm", "").trim();
        String code = p.getOrDefault("refercode", "").trim();
        if (u == null) {
            return mess(false, "No Data");
        }
        if (paytm.isEmpty()) {
            return mess(false, "Enter Your Paytm Number!");
        }
        JSONObject referrer = null;
        if (!code.isEmpty()) {
            referrer = byReferCode(code);
            if (referrer == null || referrer == u) {
                return mess(false, "invalid");
            }
        }
        u.put("paytm", paytm);
        if (referrer != null && u.optString("referredBy").isEmpty()) {
            u.put("referredBy", referrer.getString("uid"));
            long bonus = referCoins.optLong(0);
            credit(referrer, bonus);
            addTransaction(referrer.getString("uid"), "R", "Refer Bonus: " + u.optString("name"), bonus,
                    "Successful", "", "", "", null, null);
        }
        return mess(true, "Done");
    }

    private Reply data(Map<String, String> p) throws JSONException {
        JSONObject u = users.get(p.getOrDefault("uid", ""));
        if (u == null) {
            return mess(false, "No Data");
        }
        return json(new JSONObject().put("status", true).put("data", userFields(u)));
    }

    private Reply userData(Map<String, String> p) throws JSONException {
        JSONObject u = users.get(p.getOrDefault("uid", ""));
        if (u == null) {
            return mess(false, "No Data");
        }
        return json(new JSONObject().put("status", true).put("task_coins", copy(taskCoins))
                .put("data", userFields(u)));
    }

    /** The shape data.php answers (plus uid, name, email, icon, which the app does not read). */
    private JSONObject userFields(JSONObject u) throws JSONException {
        rollDay(u);
        String paytm = u.optString("paytm");
        return new JSONObject()
                .put("uid", u.optString("uid"))
                .put("name", u.optString("name"))
                .put("email", u.optString("email"))
                .put("icon", u.optString("icon"))
                .put("coins", u.optLong("coins"))
                .put("todayCoins", u.optLong("todayCoins"))
                .put("paytm", !paytm.isEmpty())
                .put("paytm_num", paytm)
                .put("refercode", u.optString("refercode"))
                .put("allRefers", referCount(u.optString("uid")))
                .put("join", u.optString("join"))
                .put("accountStatus", new JSONObject()
                        .put("Verify", u.optBoolean("verify"))
                        .put("block", u.optInt("block")));
    }

    private int referCount(String uid) {
        int n = 0;
        for (JSONObject other : users.values()) {
            n += uid.equals(other.optString("referredBy")) ? 1 : 0;
        }
        return n;
    }

    private JSONObject byReferCode(String code) {
        for (JSONObject u : users.values()) {
            if (code.equalsIgnoreCase(u.optString("refercode"))) {
                return u;
            }
        }
        return null;
    }

    private String newReferCode() {
        String code;
        do {
            code = randomCode("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 8);
        } while (byReferCode(code) != null);
        return code;
    }

    /** Adds coins to the balance and to today's coins (reset when the day changed). */
    private void credit(JSONObject u, long coins) throws JSONException {
        rollDay(u);
        u.put("coins", u.optLong("coins") + coins);
        u.put("todayCoins", u.optLong("todayCoins") + coins);
    }

    private static void rollDay(JSONObject u) throws JSONException {
        String today = today();
        if (!today.equals(u.optString("todayDate"))) {
            u.put("todayCoins", 0);
            u.put("todayDate", today);
        }
    }

    // ------------------------------------------------------------------ content

    private Reply banners(Map<String, String> p) throws JSONException {
        String live = p.get("live");
        String link = p.getOrDefault("link", "");
        boolean open = "OPEN".equalsIgnoreCase(p.getOrDefault("type", "LOAD"));
        List<JSONObject> found = select(banners, b -> (live == null || live.equals(b.optString("live")))
                && (!open || link.equals(b.optString("banner"))));
        JSONArray out = new JSONArray();
        for (JSONObject b : found) {
            out.put(new JSONObject().put("banner", b.optString("banner")).put("link", b.optString("link")));
        }
        return json(new JSONObject().put("status", out.length() > 0).put("banner", out));
    }

    private Reply getOffers(Map<String, String> p) throws JSONException {
        String live = p.get("live");
        String offerId = p.getOrDefault("offerid", "");
        List<JSONObject> found = select(offers, o -> (live == null || live.equals(o.optString("live")))
                && (offerId.isEmpty() || offerId.equals(o.optString("offerid"))));
        return json(new JSONObject().put("status", !found.isEmpty()).put("offers", new JSONArray(copies(found))));
    }

    private JSONObject offer(String offerId) {
        List<JSONObject> found = select(offers, o -> offerId.equals(o.optString("offerid")));
        return found.isEmpty() ? null : found.get(0);
    }

    private Reply offerHistory(Map<String, String> p) throws JSONException {
        String uid = p.getOrDefault("uid", "");
        JSONObject offer = offer(p.getOrDefault("offerid", ""));
        if (!users.containsKey(uid)) {
            return mess(false, "No Data");
        }
        if (offer == null) {
            return mess(false, "Invalid Offer");
        }
        JSONObject started = offersStarted.get(uid + "|" + offer.optString("offerid"));
        if (started == null) {
            startOffer(uid, offer, "pending", null);
            return mess(true, "Offer Started");
        }
        switch (started.optString("status")) {
            case "completed": return mess(false, "Offer Already Completed.");
            case "failed": return mess(false, "Offer is Failed");
            default: return mess(false, "Offer In Pending");
        }
    }

    /** Records an offer start for the user (status pending/completed/failed) and its O transaction. */
    private void startOffer(String uid, JSONObject offer, String status, String time) throws JSONException {
        if (offer == null) {
            throw new IllegalArgumentException("offersStarted names an unknown offer");
        }
        String offerId = offer.optString("offerid");
        offersStarted.put(uid + "|" + offerId, new JSONObject().put("uid", uid).put("offerid", offerId)
                .put("status", status).put("time", time == null ? now() : time));
        String txStatus = status.equals("completed") ? "Successful" : status.equals("failed") ? "Failed" : "Pending";
        addTransaction(uid, "O", offer.optString("title"), offer.optLong("coins"), txStatus, offerId,
                offer.optString("network"), "", time, null);
    }

    private Reply promoCode(Map<String, String> p) throws JSONException {
        String uid = p.getOrDefault("uid", "");
        String code = p.getOrDefault("code", "").trim().toUpperCase();
        JSONObject u = users.get(uid);
        JSONObject promo = promoCodes.get(code);
        if (u == null) {
            return mess(false, "No Data");
        }
        if (promo == null) {
            return mess(false, "Invalid Promo Code!");
        }
        Set<String> usedBy = promoUsedBy.get(code);
        if (usedBy.contains(uid)) {
            return mess(false, "Promo Code Already Used!");
        }
        if (promo.has("maxUses") && usedBy.size() >= promo.optInt("maxUses")) {
            return mess(false, "Promo Code Expired!");
        }
        usedBy.add(uid);
        long coins = promo.optLong("coins");
        credit(u, coins);
        addTransaction(uid, "E", "Promo Code " + code, coins, "Successful", "", "", "", null, null);
        return mess(true, "Done");
    }

    private Reply redeems(Map<String, String> p) throws JSONException {
        String live = p.get("live");
        String type = p.getOrDefault("type", "");
        List<JSONObject> found = select(redeems, r -> type.equals(r.optString("type"))
                && (live == null || live.equals(r.optString("live"))));
        return json(new JSONObject().put("status", !found.isEmpty()).put("redeem", new JSONArray(copies(found))));
    }

    private Reply redeemCoins(Map<String, String> p) throws JSONException {
        String uid = p.getOrDefault("uid", "");
        String id = p.getOrDefault("redeem_id", "");
        String info = p.getOrDefault("info", "").trim();
        JSONObject u = users.get(uid);
        List<JSONObject> found = select(redeems, r -> id.equals(r.optString("id")) && r.optInt("live") == 1);
        if (u == null || found.isEmpty()) {
            return mess(false, "Invalid"); // the app shows nothing for "Invalid"
        }
        if (u.optInt("block") == 1) {
            return mess(false, "Account Blocked");
        }
        if (info.isEmpty()) {
            return mess(false, "Enter Payment Details!");
        }
        JSONObject option = found.get(0);
        long cost = option.optLong("coins");
        if (u.optLong("coins") < cost) {
            return mess(false, "Not Enough Coins! You need " + cost + " coins.");
        }
        u.put("coins", u.optLong("coins") - cost);
        String type = option.optString("type");
        addTransaction(uid, "W", type.toUpperCase() + " Redeem " + option.optInt("rs"), cost, "Pending", "",
                type, info, null, null);
        return mess(true, "Done");
    }

    private Reply notifications(Map<String, String> p) throws JSONException {
        String live = p.get("live");
        List<JSONObject> found = select(notifications, n -> live == null || live.equals(n.optString("live")));
        return json(new JSONObject().put("status", !found.isEmpty())
                .put("notification", new JSONArray(copies(found))));
    }

    private Reply history(Map<String, String> p) throws JSONException {
        String uid = p.getOrDefault("uid", "");
        String type = p.getOrDefault("type", "");
        int limit;
        try {
            limit = Integer.parseInt(p.getOrDefault("limit", "10").trim());
        } catch (NumberFormatException e) {
            limit = 10;
        }
        JSONArray found = transactionsOf(uid, type.isEmpty() ? null : type, limit);
        return json(new JSONObject().put("status", found.length() > 0).put("transactions", found));
    }

    private JSONArray transactionsOf(String uid, String type, int limit) throws JSONException {
        List<JSONObject> found = select(transactions, t -> uid.equals(t.optString("uid"))
                && (type == null || type.equals(t.optString("type"))));
        found.sort((a, b) -> {
            int byTime = b.optString("time").compareTo(a.optString("time"));
            return byTime != 0 ? byTime : Integer.compare(b.optInt("id"), a.optInt("id"));
        });
        return new JSONArray(copies(found.subList(0, Math.min(Math.max(limit, 0), found.size()))));
    }

    private void addTransaction(String uid, String type, String title, long coins, String status,
            String offerId, String method, String details, String time, String tnxid) throws JSONException {
        int id = nextTransactionId++;
        transactions.add(new JSONObject().put("id", id).put("title", title)
                .put("time", time == null ? now() : time).put("coins", String.valueOf(coins))
                .put("uid", uid).put("type", type).put("tnxid", tnxid == null ? "TXN" + (20000 + id) : tnxid)
                .put("status", status).put("offer_id", offerId).put("Method", method)
                .put("paymentdetails", details));
    }

    private Reply bot(String channel, Map<String, String> p, String rawBody) throws JSONException {
        String message = p.containsKey("text") ? p.get("text") : rawBody;
        botMessages.computeIfAbsent(channel, c -> new ArrayList<>()).add(message);
        return json(new JSONObject().put("ok", true).put("result", new JSONObject()
                .put("channel", channel).put("message_id", botMessages.get(channel).size()).put("text", message)));
    }

    // ------------------------------------------------------------------ helpers

    private static String today() {
        return LocalDate.now(IST).toString();
    }

    private static String now() {
        return LocalDateTime.now(IST).format(TIME);
    }

    private String randomCode(String alphabet, int length) {
        StringBuilder out = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            out.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return out.toString();
    }

    private static JSONObject copy(JSONObject o) {
        try {
            return new JSONObject(o.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<JSONObject> copies(List<JSONObject> list) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : list) {
            out.add(copy(o));
        }
        return Collections.unmodifiableList(out);
    }

    private static List<JSONObject> select(List<JSONObject> list, Predicate<JSONObject> keep) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : list) {
            if (keep.test(o)) {
                out.add(o);
            }
        }
        return out;
    }
}
