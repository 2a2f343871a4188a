/*
 * Stand-in for the access back end, which cannot be reached from this machine: the SDK's API (SdkEnv's
 * https://api.sample-access.example/api/ — sign-in, user, presences and grants, receipts, reader health, reports,
 * readers) and the app-upgrade bucket (AppModule's https://mobile-bucket.example/ — app_version.json,
 * vplus_latest.apk). A small working server on the loopback address (okhttp's MockWebServer with a Dispatcher),
 * state in memory, seeded from stubs/run/backend-seed.json. The app is pointed at it by the system property
 * "tornedor.backend.url" set to the base URL that start() returns.
 */
package com.tornedor.backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

public final class BackendServer {

    /** A receipt posted to v1/events. */
    public static final class Receipt {
        public final String userId, presenceId, receipt, ts;
        Receipt(String userId, String presenceId, String receipt, String ts) {
            this.userId = userId; this.presenceId = presenceId; this.receipt = receipt; this.ts = ts;
        }
    }

    /** A health record posted to v1/presences/{id}/health: the JSON body as sent. */
    public static final class Health {
        public final String userId, presenceId;
        public final Map<String, Object> body;
        Health(String userId, String presenceId, Map<String, Object> body) {
            this.userId = userId; this.presenceId = presenceId; this.body = body;
        }
    }

    /** A problem report posted to v1/report/app. */
    public static final class Report {
        public final String userId, message, fileName;
        public final byte[] file;
        Report(String userId, String message, String fileName, byte[] file) {
            this.userId = userId; this.message = message; this.fileName = fileName; this.file = file;
        }
    }

    /** A grant issued at prefetch or resolve; tok is what the SDK's signed unlock token starts with. */
    public static final class Grant {
        public final String id, tok, presenceId, userId, publicKey;
        public final List<String> capabilities;
        public final long iat, exp;
        Grant(String id, String tok, String presenceId, String userId, String publicKey, List<String> capabilities,
              long iat, long exp) {
            this.id = id; this.tok = tok; this.presenceId = presenceId; this.userId = userId;
            this.publicKey = publicKey; this.capabilities = capabilities; this.iat = iat; this.exp = exp;
        }
    }

    private static final class User {
        String id, email, phone, name, publicKey;
        List<String> memberOf, adminOf;
    }

    private static final class Reader {
        String id, presence, name, orgId, siteId, tz, model, accessStatus, restrictedStart, restrictedEnd, nonce;
        List<String> capabilities;
        List<Map<String, Object>> commands;
        Map<String, Object> commandSettings = new LinkedHashMap<>();
        Boolean unlockAuto;
        String unlockAutoRange;
        Health lastHealth;
        long lastHealthAt;
    }

    private static final class Session {
        String userId, accessToken, refreshToken;
        long expiresAt;
    }

    private static final class Code {
        final String value;
        final long expiresAt;
        Code(String value, long expiresAt) { this.value = value; this.expiresAt = expiresAt; }
    }

    /** Thrown by a handler to answer with an error body {"detail":{"code","message"}}. */
    private static final class Fail extends RuntimeException {
        final int http, code;
        Fail(int http, int code, String message) { super(message); this.http = http; this.code = code; }
    }

    // 80001/80403/80219 are the codes the SDK reads; the others are this server's own.
    private static final int ERR_INVALID_CREDENTIAL = 80001;
    private static final int ERR_INVALID_GRANT = 80002;
    private static final int ERR_BAD_REQUEST = 80100;
    private static final int ERR_UNKNOWN_ACCOUNT = 80101;
    private static final int ERR_WRONG_CODE = 80102;
    private static final int ERR_PHONE_TAKEN = 80103;
    private static final int ERR_FORBIDDEN = 80300;
    private static final int ERR_NOT_FOUND = 80404;
    private static final int ERR_CONFLICT = 80409;
    private static final int ERR_TOKEN_ID_NOT_EXIST = 80403;
    private static final int BAD_REMOTE_NONCE = 80219;
    private static final long SELF_PRESENCE_WINDOW_MS = 60L * 60L * 1000L;

    private static final Pattern PRESENCE_ID = Pattern.compile("[0-9a-f]{32,}");
    private static final DateTimeFormatter RFC_3339 =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final Pattern HEX = Pattern.compile("([0-9a-fA-F]{2})+");

    private final SecureRandom random = new SecureRandom();
    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class).serializeNulls();
    private final MockWebServer server = new MockWebServer();

    private final long accessTokenTtl, grantTtl, codeTtl;
    private final Map<String, Object> appVersion;
    private final File apk;
    private final Map<String, Map<String, Object>> orgs = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Reader> readers = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<String, Code> codes = new LinkedHashMap<>();
    private final Map<String, String> lastCodes = new LinkedHashMap<>();
    private final Map<String, Grant> grants = new LinkedHashMap<>();
    private final List<Receipt> receipts = new ArrayList<>();
    private final List<Health> healthRecords = new ArrayList<>();
    private final List<Report> reports = new ArrayList<>();
    /** Where posted report files are also written, so a run can look at them; null keeps them in memory only. */
    public volatile File reportDir = new File("target/backend-reports");
    /** False while the phone has no network: every call is dropped unanswered, as by a link that is down. */
    public volatile boolean reachable = true;

    /** Seeded from stubs/run/backend-seed.json under the working directory (the project root). */
    public BackendServer() throws IOException {
        this(new File("stubs/run/backend-seed.json"));
    }

    @SuppressWarnings("unchecked")
    public BackendServer(File seedFile) throws IOException {
        Map<String, Object> seed = (Map<String, Object>) json.fromJson(new String(Files.readAllBytes(seedFile.toPath()),
                StandardCharsets.UTF_8));
        accessTokenTtl = ((Number) seed.get("access_token_ttl_seconds")).longValue() * 1000L;
        grantTtl = ((Number) seed.get("grant_ttl_seconds")).longValue() * 1000L;
        codeTtl = ((Number) seed.get("code_ttl_seconds")).longValue() * 1000L;
        appVersion = (Map<String, Object>) seed.get("app_version");
        apk = new File(seedFile.getAbsoluteFile().getParentFile(), (String) seed.get("apk"));
        for (Map<String, Object> org : (List<Map<String, Object>>) seed.get("orgs")) {
            orgs.put((String) org.get("id"), org);
        }
        for (Map<String, Object> u : (List<Map<String, Object>>) seed.get("users")) {
            User user = new User();
            user.id = (String) u.get("id");
            user.email = (String) u.get("email");
            user.phone = (String) u.get("phone");
            user.name = (String) u.get("name");
            user.memberOf = new ArrayList<>((List<String>) u.get("member_of_org"));
            user.adminOf = new ArrayList<>((List<String>) u.get("admin_of_org"));
            users.put(user.id, user);
        }
        for (Map<String, Object> r : (List<Map<String, Object>>) seed.get("readers")) {
            Reader reader = new Reader();
            reader.id = (String) r.get("id");
            reader.presence = (String) r.get("presence");
            reader.name = (String) r.get("name");
            reader.orgId = (String) r.get("org_id");
            reader.siteId = (String) r.get("site_id");
            reader.tz = (String) r.get("tz");
            reader.accessStatus = (String) r.get("access_status");
            reader.restrictedStart = (String) r.get("restricted_start_at");
            reader.restrictedEnd = (String) r.get("restricted_end_at");
            reader.capabilities = new ArrayList<>((List<String>) r.get("capabilities"));
            reader.unlockAuto = reader.capabilities.contains("unlock-auto");
            List<Map<String, Object>> commands = (List<Map<String, Object>>) r.get("commands");
            reader.commands = commands == null ? new ArrayList<>() : new ArrayList<>(commands);
            readers.put(reader.id, reader);
        }
    }

    // ---- for the host and tests ----

    /** Starts on 127.0.0.1 at a free port; returns the base URL (ending in '/'). */
    public String start() throws IOException {
        return start(0);
    }

    /** Starts on 127.0.0.1 at the given port (0 = a free one); returns the base URL (ending in '/'). */
    public String start(int port) throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!reachable) return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
                return handle(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** The last code issued for an account (email, phone, or the new phone of a phone change); null if none. */
    public synchronized String lastCode(String account) {
        return lastCodes.get(normalize(account));
    }

    public synchronized List<Receipt> receipts() {
        return new ArrayList<>(receipts);
    }

    public synchronized List<Health> healthRecords() {
        return new ArrayList<>(healthRecords);
    }

    public synchronized List<Report> reports() {
        return new ArrayList<>(reports);
    }

    /** The grant a token id (tok, hex) was issued as, for a reader to check an unlock token; null if unknown. */
    public synchronized Grant grant(String tok) {
        return grants.get(tok.toLowerCase());
    }

    /** The seeded readers: presence id to name. */
    public synchronized Map<String, String> readerNames() {
        Map<String, String> names = new LinkedHashMap<>();
        for (Reader r : readers.values()) names.put(r.presence, r.name);
        return names;
    }

    /** Lets every access token issued so far expire, so the next call is refused with 80001. */
    public synchronized void expireAccessTokens() {
        for (Session s : sessions.values()) s.expiresAt = 0;
    }

    /** Forgets every session, as a back end that lost them: the next call is refused with 80001, and so is its refresh. */
    public synchronized void dropSessions() {
        sessions.clear();
    }

    /** Changes what app_version.json says for Android. */
    @SuppressWarnings("unchecked")
    public synchronized void setAndroidVersion(String version, boolean forceUpgrade) {
        Map<String, Object> android = (Map<String, Object>) appVersion.get("android");
        android.put("version", version);
        android.put("force_upgrade", forceUpgrade);
    }

    /** Runs the server until the process is stopped: java ... com.tornedor.backend.BackendServer [port]. */
    public static void main(String[] args) throws Exception {
        BackendServer backend = new BackendServer();
        String url = backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[backend] listening at " + url + "  (-Dtornedor.backend.url=" + url + ")");
        Thread.currentThread().join();
    }

    // ---- dispatch ----

    private synchronized MockResponse handle(RecordedRequest request) {
        try {
            return route(request);
        } catch (Fail f) {
            return error(f.http, f.code, f.getMessage());
        } catch (RuntimeException | IOException e) {
            return error(400, ERR_BAD_REQUEST, "bad request: " + e);
        }
    }

    private MockResponse route(RecordedRequest rq) throws IOException {
        String method = rq.getMethod();
        HttpUrl url = rq.getRequestUrl();
        List<String> seg = url.pathSegments();
        String path = String.join("/", seg);
        switch (method + " " + path) {
            case "GET app_version.json":
                return json(200, appVersion);
            case "GET vplus_latest.apk":
                return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                        .setBody(new Buffer().write(Files.readAllBytes(apk.toPath())));
            case "POST v1/oauth2/authorize":
                return authorize(form(rq));
            case "POST v1/oauth2/token": {
                Map<String, String> form = form(rq);
                String grantType = form.get("grant_type");
                if ("code".equals(grantType)) return tokenForCode(form);
                if ("refresh_token".equals(grantType)) return refresh(form);
                throw new Fail(400, ERR_BAD_REQUEST, "unsupported grant_type " + grantType);
            }
            case "POST v1/oauth2/revoke": {
                String token = form(rq).get("token");
                sessions.values().removeIf(s -> s.accessToken.equals(token) || s.refreshToken.equals(token));
                return empty();
            }
            default:
                break;
        }
        User user = authenticate(rq);
        switch (method + " " + path) {
            case "GET v1/users/me":
                return json(200, userJson(user));
            case "PATCH v1/users/me": {
                user.name = string(body(rq), "name");
                return json(200, userJson(user));
            }
            case "POST v1/users/phone":
                return phoneCode(user, string(body(rq), "phone"));
            case "PATCH v1/users/phone":
                return changePhone(user, body(rq));
            case "POST v1/users/prefetch":
                return prefetch(user, body(rq));
            case "POST v1/presence":
                return selfPresence(user);
            case "POST v1/events":
                return receipt(user, body(rq));
            case "POST v1/report/app":
                return report(user, rq);
            default:
                break;
        }
        if (seg.size() >= 3 && seg.get(0).equals("v1") && seg.get(1).equals("presences")) {
            Reader reader = readerByPresence(seg.get(2));
            if (seg.size() == 4 && seg.get(3).equals("health") && method.equals("POST")) {
                return health(user, reader, body(rq));
            }
            if (seg.size() == 3 && method.equals("GET")) return json(200, presenceJson(user, member(user, reader)));
            if (seg.size() == 3 && method.equals("POST")) return resolve(user, reader, body(rq));
        }
        if (seg.size() == 3 && seg.get(0).equals("v1") && seg.get(1).equals("readers")) {
            Reader reader = readers.get(seg.get(2));
            if (reader == null) throw new Fail(404, ERR_NOT_FOUND, "reader not found");
            switch (method) {
                case "GET":
                    return json(200, readerJson(member(user, reader), null));
                case "PATCH": {
                    // A member of the reader's org may rename it; the unlock-auto setting is for its admins.
                    Map<String, Object> patch = body(rq);
                    return patchReader(patch.containsKey("commandSettings") ? admin(user, reader) : member(user, reader), patch);
                }
                case "DELETE":
                    readers.remove(admin(user, reader).id);
                    return empty();
                default:
                    break;
            }
        }
        if (seg.size() == 4 && seg.get(0).equals("v1") && seg.get(1).equals("orgs") && seg.get(3).equals("readers")
                && method.equals("POST")) {
            return postReader(user, seg.get(2), body(rq));
        }
        throw new Fail(404, ERR_NOT_FOUND, "no such endpoint: " + method + " " + path);
    }

    // ---- sign-in ----

    private MockResponse authorize(Map<String, String> form) {
        String username = form.get("username");
        if (username == null || findUser(username) == null) throw new Fail(404, ERR_UNKNOWN_ACCOUNT, "unknown account");
        issueCode("login:" + normalize(username), normalize(username));
        return empty();
    }

    private MockResponse tokenForCode(Map<String, String> form) {
        String username = form.get("username");
        User user = username == null ? null : findUser(username);
        if (user == null) throw new Fail(400, ERR_UNKNOWN_ACCOUNT, "unknown account");
        takeCode("login:" + normalize(username), form.get("code"));
        Session session = new Session();
        session.userId = user.id;
        return tokenJson(session);
    }

    private MockResponse refresh(Map<String, String> form) {
        String refreshToken = form.get("refresh_token");
        Session session = sessions.values().stream().filter(s -> s.refreshToken.equals(refreshToken))
                .findFirst().orElseThrow(() -> new Fail(400, ERR_INVALID_GRANT, "refresh token refused"));
        sessions.remove(session.accessToken);
        return tokenJson(session);
    }

    /** Gives the session a new access and refresh token and answers with them. */
    private MockResponse tokenJson(Session session) {
        session.accessToken = hex(32);
        session.refreshToken = hex(32);
        session.expiresAt = System.currentTimeMillis() + accessTokenTtl;
        sessions.put(session.accessToken, session);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("access_token", session.accessToken);
        out.put("refresh_token", session.refreshToken);
        out.put("token_type", "Bearer");
        out.put("expires_at", date(session.expiresAt));
        return json(200, out);
    }

    private User authenticate(RecordedRequest rq) {
        String header = rq.getHeader("Authorization");
        Session session = header == null || !header.startsWith("Bearer ") ? null : sessions.get(header.substring(7));
        if (session == null || session.expiresAt <= System.currentTimeMillis() || !users.containsKey(session.userId)) {
            throw new Fail(401, ERR_INVALID_CREDENTIAL, "invalid or expired access token");
        }
        return users.get(session.userId);
    }

    private void issueCode(String key, String account) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(key, new Code(code, System.currentTimeMillis() + codeTtl));
        lastCodes.put(account, code);
        System.out.println("[backend] code for " + account + ": " + code);
    }

    /** Checks a one-time code and uses it up; a wrong, expired or missing one is refused. */
    private void takeCode(String key, String code) {
        Code issued = codes.get(key);
        if (issued == null || issued.expiresAt < System.currentTimeMillis() || !issued.value.equals(code)) {
            throw new Fail(400, ERR_WRONG_CODE, "wrong or expired code");
        }
        codes.remove(key);
    }

    private User findUser(String account) {
        String n = normalize(account);
        for (User u : users.values()) {
            if (n.equals(normalize(u.email)) || (u.phone != null && n.equals(normalize(u.phone)))) return u;
        }
        return null;
    }

    /** Emails compare without case; phones by their digits (and a leading '+'). */
    private static String normalize(String account) {
        if (account == null) return "";
        String a = account.trim();
        return a.contains("@") ? a.toLowerCase() : a.replaceAll("[^0-9+]", "");
    }

    // ---- user ----

    private Map<String, Object> userJson(User user) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", user.id);
        out.put("email", user.email);
        out.put("phone", user.phone);
        out.put("name", user.name);
        out.put("photo", null);
        out.put("member_of_org", orgList(user.memberOf));
        out.put("admin_of_org", orgList(user.adminOf));
        return out;
    }

    private List<Object> orgList(List<String> ids) {
        List<Object> out = new ArrayList<>();
        for (String id : ids) if (orgs.containsKey(id)) out.add(orgs.get(id));
        return out;
    }

    private MockResponse phoneCode(User user, String phone) {
        if (normalize(phone).replace("+", "").length() < 5) throw new Fail(400, ERR_BAD_REQUEST, "not a phone number");
        User holder = findUser(phone);
        if (holder != null && holder != user) throw new Fail(409, ERR_PHONE_TAKEN, "phone already in use");
        issueCode("phone:" + user.id + ":" + normalize(phone), normalize(phone));
        return empty();
    }

    private MockResponse changePhone(User user, Map<String, Object> body) {
        String phone = string(body, "phone");
        takeCode("phone:" + user.id + ":" + normalize(phone), string(body, "code"));
        user.phone = phone;
        return empty();
    }

    // ---- presences ----

    private MockResponse prefetch(User user, Map<String, Object> body) {
        user.publicKey = publicKey(body);
        List<Object> items = new ArrayList<>();
        for (Reader reader : readers.values()) {
            if (isMember(user, reader)) items.add(presenceJson(user, reader));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("items", items);
        return json(200, out);
    }

    /** The reader's nonce, read by the phone, reaches the server; the presence comes back with fresh grants. */
    private MockResponse resolve(User user, Reader reader, Map<String, Object> body) {
        member(user, reader);
        user.publicKey = publicKey(body);
        String nonce = string(body, "nonce");
        Instant.parse(string(body, "nonce_created_at"));
        if (HEX.matcher(nonce).matches() && nonce.length() >= 8) reader.nonce = nonce.toLowerCase();
        return json(200, presenceJson(user, reader));
    }

    private Map<String, Object> presenceJson(User user, Reader reader) {
        long now = System.currentTimeMillis();
        Map<String, Object> fixture = new LinkedHashMap<>();
        fixture.put("id", reader.id);
        fixture.put("name", reader.name);
        fixture.put("org_id", reader.orgId);
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("status", reader.accessStatus);
        if ("restricted".equals(reader.accessStatus)) {
            status.put("restricted_start_at", reader.restrictedStart);
            status.put("restricted_end_at", reader.restrictedEnd);
        }
        List<Object> grantList = new ArrayList<>();
        List<String> caps = new ArrayList<>(reader.capabilities);
        if (!Boolean.TRUE.equals(reader.unlockAuto)) caps.remove("unlock-auto");
        long exp = now + grantTtl;
        boolean open = "allow".equals(reader.accessStatus);
        if ("restricted".equals(reader.accessStatus) && reader.restrictedStart != null && reader.restrictedEnd != null) {
            long start = Instant.parse(reader.restrictedStart).toEpochMilli();
            long end = Instant.parse(reader.restrictedEnd).toEpochMilli();
            open = start <= now && now < end;
            exp = Math.min(exp, end);
        }
        if (open && user.publicKey != null && !caps.isEmpty()) {
            Grant grant = new Grant(UUID.randomUUID().toString(), hex(16), reader.presence, user.id, user.publicKey,
                    caps, now, exp);
            grants.put(grant.tok, grant);
            List<Object> capJson = new ArrayList<>();
            for (String c : caps) capJson.add(Map.of("type", c));
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("id", grant.id);
            g.put("capabilities", capJson);
            g.put("iat", date(grant.iat));
            g.put("nbf", date(grant.iat));
            g.put("exp", date(grant.exp));
            g.put("public_key", grant.publicKey);
            g.put("tok", grant.tok);
            grantList.add(g);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", reader.presence);
        out.put("provisioned", reader.orgId != null);
        out.put("reader", fixture);
        out.put("grants", grantList);
        out.put("error_code", reader.nonce == null ? BAD_REMOTE_NONCE : 0);
        out.put("access_status", status);
        return out;
    }

    /** The phone's own presence: an id per user and hour, with the next one. */
    private MockResponse selfPresence(User user) {
        long now = System.currentTimeMillis();
        long window = now / SELF_PRESENCE_WINDOW_MS;
        long left = ((window + 1) * SELF_PRESENCE_WINDOW_MS - now) / 1000L;
        Map<String, Object> next = new LinkedHashMap<>();
        next.put("id", selfPresenceId(user, window + 1));
        next.put("expiresIn", left + SELF_PRESENCE_WINDOW_MS / 1000L);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", selfPresenceId(user, window));
        out.put("expiresIn", left);
        out.put("next", List.of(next));
        return json(200, out);
    }

    private String selfPresenceId(User user, long window) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256")
                    .digest((user.id + ":" + user.publicKey + ":" + window).getBytes(StandardCharsets.UTF_8));
            return toHex(Arrays.copyOf(d, 16));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- receipts, health, reports ----

    /** A receipt read from the reader starts with the tok of the grant used to open it. */
    private MockResponse receipt(User user, Map<String, Object> body) {
        String presenceId = string(body, "presence_id");
        String receipt = string(body, "receipt").toLowerCase();
        String ts = string(body, "ts");
        Instant.parse(ts);
        boolean known = receipt.length() >= 32 && grants.containsKey(receipt.substring(0, 32))
                && grants.get(receipt.substring(0, 32)).presenceId.equals(presenceId);
        if (!known) throw new Fail(400, ERR_TOKEN_ID_NOT_EXIST, "token id does not exist");
        receipts.add(new Receipt(user.id, presenceId, receipt, ts));
        System.out.println("[backend] receipt accepted: " + readerByPresence(presenceId).name + " opened for " + user.email + " at " + ts);
        return empty();
    }

    /** Keeps the record; answers with the reader's pending commands (to an admin of its org only). */
    private MockResponse health(User user, Reader reader, Map<String, Object> body) {
        Health record = new Health(user.id, reader.presence, body);
        healthRecords.add(record);
        reader.lastHealth = record;
        reader.lastHealthAt = System.currentTimeMillis();
        if (body.get("model") != null) reader.model = (String) body.get("model");
        Object nonce = body.get("nonce");
        if (nonce instanceof String && HEX.matcher((String) nonce).matches()) reader.nonce = (String) nonce;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("commands", user.adminOf.contains(reader.orgId) ? commandsJson(reader) : List.of());
        return json(200, out);
    }

    private List<Object> commandsJson(Reader reader) {
        long now = System.currentTimeMillis();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : reader.commands) {
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("tok", hex(16));
            token.put("key", hex(32));
            token.put("kid", hex(4));
            token.put("exp", date(now + grantTtl));
            token.put("nbf", date(now));
            Map<String, Object> command = new LinkedHashMap<>(c);
            command.put("tokens", List.of(token));
            out.add(command);
        }
        return out;
    }

    private MockResponse report(User user, RecordedRequest rq) throws IOException {
        MediaType type = MediaType.parse(String.valueOf(rq.getHeader("Content-Type")));
        String boundary = type == null ? null : type.parameter("boundary");
        if (boundary == null) throw new Fail(400, ERR_BAD_REQUEST, "multipart body expected");
        String message = null, fileName = null;
        byte[] file = null;
        try (MultipartReader reader = new MultipartReader(rq.getBody(), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(disposition);
                Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(disposition);
                String partName = name.find() ? name.group(1) : "";
                if (partName.equals("message")) message = part.body().readUtf8();
                if (partName.equals("file")) {
                    fileName = filename.find() ? filename.group(1) : "report";
                    file = part.body().readByteArray();
                }
            }
        }
        if (message == null || file == null) throw new Fail(400, ERR_BAD_REQUEST, "file and message expected");
        reports.add(new Report(user.id, message, fileName, file));
        File dir = reportDir;
        if (dir != null) {
            dir.mkdirs();
            String stem = reports.size() + "-" + new File(fileName).getName();
            Files.write(new File(dir, stem).toPath(), file);
            Files.write(new File(dir, stem + ".message.txt").toPath(), message.getBytes(StandardCharsets.UTF_8));
        }
        return empty();
    }

    // ---- readers ----

    private Map<String, Object> readerJson(Reader reader, List<Object> commands) {
        Map<String, Object> status = null;
        if (reader.lastHealth != null) {
            status = new LinkedHashMap<>();
            status.put("name", reader.lastHealth.body.get("name"));
            status.put("model", reader.model);
            status.put("hw", reader.lastHealth.body.get("hw"));
            status.put("sw", reader.lastHealth.body.get("sw"));
            status.put("updated_at", date(reader.lastHealthAt));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", reader.id);
        out.put("name", reader.name);
        out.put("org_id", reader.orgId);
        out.put("presence", reader.presence);
        out.put("site_id", reader.siteId);
        out.put("status", status);
        out.put("tz", reader.tz);
        out.put("unlock_auto", reader.unlockAuto);
        out.put("unlock_auto_range", reader.unlockAutoRange);
        out.put("commands", commands);
        out.put("command_settings", reader.commandSettings);
        return out;
    }

    /** A new name ({"name"}) or the unlock-auto setting ({"commandSettings":{"unlock-auto":{...}}}). */
    @SuppressWarnings("unchecked")
    private MockResponse patchReader(Reader reader, Map<String, Object> body) {
        if (body.containsKey("name")) reader.name = string(body, "name");
        Object settings = body.get("commandSettings");
        if (settings instanceof Map && ((Map<String, Object>) settings).get("unlock-auto") instanceof Map) {
            Map<String, Object> auto = (Map<String, Object>) ((Map<String, Object>) settings).get("unlock-auto");
            reader.unlockAuto = !Boolean.TRUE.equals(auto.get("disabled"));
            Object rssi = auto.get("rssiThreshold");
            reader.unlockAutoRange = rssi instanceof Number ? String.valueOf(((Number) rssi).intValue()) : null;
            Map<String, Object> setting = new LinkedHashMap<>();
            setting.put("duration", null);
            setting.put("rssi_threshold", reader.unlockAutoRange);
            reader.commandSettings.put("unlock-auto", setting);
        } else if (!body.containsKey("name")) {
            throw new Fail(400, ERR_BAD_REQUEST, "nothing to change");
        }
        return empty();
    }

    /** Provisions a reader into an org; it comes back with its configure-id command. */
    private MockResponse postReader(User user, String orgId, Map<String, Object> body) {
        if (!orgs.containsKey(orgId)) throw new Fail(404, ERR_NOT_FOUND, "org not found");
        if (!user.adminOf.contains(orgId)) throw new Fail(403, ERR_FORBIDDEN, "not an admin of this org");
        String presence = string(body, "presence_id");
        if (!PRESENCE_ID.matcher(presence).matches()) throw new Fail(400, ERR_BAD_REQUEST, "bad presence_id");
        for (Reader r : readers.values()) {
            if (r.presence.equals(presence)) throw new Fail(409, ERR_CONFLICT, "presence already provisioned");
        }
        Instant.parse(string(body, "nonce_created_at"));
        Reader reader = new Reader();
        reader.id = UUID.randomUUID().toString();
        reader.presence = presence;
        reader.name = string(body, "name");
        reader.model = string(body, "model");
        reader.nonce = string(body, "nonce");
        reader.orgId = orgId;
        reader.accessStatus = "allow";
        reader.capabilities = new ArrayList<>(List.of("unlock"));
        reader.unlockAuto = false;
        Map<String, Object> configure = new LinkedHashMap<>();
        configure.put("id", "configure-id");
        configure.put("type", "admin");
        configure.put("trigger", "manual");
        reader.commands = new ArrayList<>(List.of(configure));
        readers.put(reader.id, reader);
        return json(200, readerJson(reader, commandsJson(reader)));
    }

    private Reader readerByPresence(String presenceId) {
        for (Reader r : readers.values()) if (r.presence.equals(presenceId)) return r;
        throw new Fail(404, ERR_NOT_FOUND, "presence not found");
    }

    private static boolean isMember(User user, Reader reader) {
        return user.memberOf.contains(reader.orgId) || user.adminOf.contains(reader.orgId);
    }

    private static Reader member(User user, Reader reader) {
        if (!isMember(user, reader)) throw new Fail(403, ERR_FORBIDDEN, "not a member of this reader's org");
        return reader;
    }

    private static Reader admin(User user, Reader reader) {
        if (!user.adminOf.contains(reader.orgId)) throw new Fail(403, ERR_FORBIDDEN, "not an admin of this org");
        return reader;
    }

    // ---- plumbing ----

    private String publicKey(Map<String, Object> body) {
        String key = string(body, "public_key");
        if (!key.matches("[0-9a-fA-F]{64}")) throw new Fail(400, ERR_BAD_REQUEST, "public_key must be 32 bytes hex");
        return key.toLowerCase();
    }

    private static Map<String, String> form(RecordedRequest rq) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : rq.getBody().readUtf8().split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> body(RecordedRequest rq) throws IOException {
        Object parsed = json.fromJson(rq.getBody().readUtf8());
        if (!(parsed instanceof Map)) throw new Fail(400, ERR_BAD_REQUEST, "JSON object expected");
        return (Map<String, Object>) parsed;
    }

    private static String string(Map<String, Object> body, String key) {
        Object v = body.get(key);
        if (!(v instanceof String) || ((String) v).isEmpty()) throw new Fail(400, ERR_BAD_REQUEST, key + " expected");
        return (String) v;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return toHex(b);
    }

    private static String toHex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** RFC 3339 in UTC with milliseconds, as the SDK's Rfc3339DateJsonAdapter writes and reads. */
    private static String date(long millis) {
        return RFC_3339.format(Instant.ofEpochMilli(millis));
    }

    private MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
                .setBody(json.toJson(body));
    }

    /** 200 with an empty object: the SDK reads these answers as Unit (a 204 would be a null body to withBody). */
    private MockResponse empty() {
        return json(200, Map.of());
    }

    private MockResponse error(int http, int code, String message) {
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("code", code);
        detail.put("message", message);
        return json(http, Map.of("detail", detail));
    }
}
