/*
 * STAND-IN: a local replacement for the app's backend API (the server behind Fannex.BASE_URL), for this
 * machine only. It serves the endpoints the app calls, the fan-pic upload PUT, the intrasonics token text,
 * placeholder PNG images and simple HTML pages, all on 127.0.0.1. Its content comes from
 * stubs/server/data.json. Not a copy of any real service; nothing here is used by the shipped app.
 * The app start's isAtVenue says whether the request's position lies within the team's "venue" radius.
 *
 * Data placeholders, filled in when answering:
 *   {base}      -> http://<Host header> (or http://127.0.0.1:PORT)
 *   {uid}       -> the team uid of the request path (api/v3/{uid}/...)
 *   {teamName}  -> that team's name
 *   "{now}", "{now+N}", "{now-N}" (a whole JSON string) -> the Unix time in seconds (+/- N seconds) as a number
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class LocalApiServer {

    public static final String DEFAULT_DATA_FILE = "stubs/server/data.json";

    // What the server records; tests read these (all thread-safe).
    /** Every request as "METHOD /path" or "METHOD /path?query". */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** Parsed JSON bodies, in arrival order. */
    public final List<JsonObject> appStartRequests = new CopyOnWriteArrayList<>();
    public final List<JsonObject> pushRegistrations = new CopyOnWriteArrayList<>();
    public final List<JsonObject> statsCreate = new CopyOnWriteArrayList<>();
    public final List<JsonObject> statsSponsor = new CopyOnWriteArrayList<>();
    public final List<JsonObject> checkIns = new CopyOnWriteArrayList<>();
    public final List<JsonObject> payloadRequests = new CopyOnWriteArrayList<>();
    /** Fan pic upload slot id -> image bytes received by the PUT. */
    public final Map<Integer, byte[]> fanPicUploads = new ConcurrentHashMap<>();
    /** Slot ids finalized with success. */
    public final List<Integer> finalizedFanPics = new CopyOnWriteArrayList<>();

    private static final Pattern NOW = Pattern.compile("\"\\{now(?:([+-])(\\d+))?\\}\"");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final JsonObject data;
    private final HttpServer server;
    private final ExecutorService executor;
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger nextSlotId = new AtomicInteger(1);
    private final AtomicInteger nextCheckinId = new AtomicInteger(1001);
    /** The eventCheckinIDs of the check-in answers; only these get payloads. */
    private final Set<Integer> issuedCheckins = ConcurrentHashMap.newKeySet();
    private final Map<Integer, Slot> slots = new ConcurrentHashMap<>();
    private final Map<String, byte[]> pngCache = new ConcurrentHashMap<>();

    private static final class Slot {
        final int id;
        final String uid;
        final String fileName;
        final String signature;

        Slot(int id, String uid, String fileName, String signature) {
            this.id = id;
            this.uid = uid;
            this.fileName = fileName;
            this.signature = signature;
        }
    }

    /** An answer with a 4xx status and an {"error","error_description"} body. */
    private static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;
        final String error;

        ApiError(int status, String error, String description) {
            super(description);
            this.status = status;
            this.error = error;
        }
    }

    /** Starts serving on 127.0.0.1:port (0 = any free port) with the given data file. */
    public LocalApiServer(int port, Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-api-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public static LocalApiServer start(int port) throws IOException {
        return new LocalApiServer(port, Paths.get(DEFAULT_DATA_FILE));
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT, the value for the app's fannex.baseUrl property. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            String query = ex.getRequestURI().getRawQuery();
            requests.add(method + " " + path + (query == null ? "" : "?" + query));
            byte[] body = readAll(ex.getRequestBody());
            String[] seg = path.replaceAll("^/+", "").split("/");
            try {
                route(ex, method, seg, query, body);
            } catch (ApiError e) {
                JsonObject err = new JsonObject();
                err.addProperty("error", e.error);
                err.addProperty("error_description", e.getMessage());
                send(ex, e.status, "application/json; charset=utf-8", gson.toJson(err).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject err = new JsonObject();
            err.addProperty("error", "server_error");
            err.addProperty("error_description", String.valueOf(e));
            send(ex, 500, "application/json; charset=utf-8", gson.toJson(err).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex, String method, String[] seg, String query, byte[] body)
            throws IOException, ApiError {
        String first = seg[0];
        if (seg.length == 1 && first.equals("token")) {
            need(method, "POST");
            token(ex, body);
        } else if (first.equals("api") && seg.length >= 4 && seg[1].equals("v3")) {
            if (seg[2].equals("clients") && seg.length == 4) {
                need(method, "GET");
                teams(ex, decode(seg[3]));
            } else {
                JsonObject team = findTeam(decode(seg[2]));
                String rest = String.join("/", java.util.Arrays.copyOfRange(seg, 3, seg.length));
                client(ex, method, team, rest, body);
            }
        } else if (seg.length == 4 && seg[2].equals("FanPics")) {
            need(method, "PUT");
            putFanPic(ex, seg, query, body);
        } else if (seg.length == 2 && first.equals("img") && seg[1].endsWith(".png")) {
            need(method, "GET");
            String name = seg[1].substring(0, seg[1].length() - 4);
            send(ex, 200, "image/png", pngCache.computeIfAbsent(name, LocalApiServer::png));
        } else if (seg.length == 2 && first.equals("page")) {
            need(method, "GET");
            JsonElement html = data.getAsJsonObject("pages").get(seg[1]);
            if (html == null) {
                throw new ApiError(404, "not_found", "No page " + seg[1]);
            }
            send(ex, 200, "text/html; charset=utf-8", fill(html.getAsString(), ex, null).getBytes(StandardCharsets.UTF_8));
        } else if (seg.length == 2 && first.equals("intrasonics") && seg[1].equals("token.txt")) {
            need(method, "GET");
            send(ex, 200, "text/plain; charset=utf-8",
                    data.get("intrasonicsTokenText").getAsString().getBytes(StandardCharsets.UTF_8));
        } else {
            throw new ApiError(404, "not_found", "No resource at /" + String.join("/", seg));
        }
    }

    private void client(HttpExchange ex, String method, JsonObject team, String rest, byte[] body)
            throws IOException, ApiError {
        String[] r = rest.split("/");
        switch (rest) {
            case "mobile/appStart":
                need(method, "POST");
                JsonObject request = jsonBody(body);
                appStartRequests.add(request);
                JsonObject appStart = new JsonObject();
                for (Map.Entry<String, JsonElement> e : of(team, "appStart").getAsJsonObject().entrySet()) {
                    appStart.add(e.getKey(), e.getValue());
                }
                appStart.addProperty("isAtVenue", atVenue(of(team, "venue").getAsJsonObject(), request));
                json(ex, appStart, team);
                return;
            case "push/register":
                need(method, "POST");
                pushRegistrations.add(jsonBody(body));
                empty(ex);
                return;
            case "stats/create":
                need(method, "POST");
                statsCreate.add(jsonBody(body));
                empty(ex);
                return;
            case "stats/sponsor":
                need(method, "POST");
                statsSponsor.add(jsonBody(body));
                empty(ex);
                return;
            case "mobile/getpayloads":
                need(method, "POST");
                JsonObject payloadRequest = jsonBody(body);
                payloadRequests.add(payloadRequest);
                Integer checkinId = intField(payloadRequest, "eventCheckinId");
                if (checkinId == null || !issuedCheckins.contains(checkinId)) {
                    throw new ApiError(404, "unknown_checkin", "No check-in " + checkinId);
                }
                json(ex, of(team, "payloads"), team);
                return;
            case "carousel":
            case "alerts":
            case "gamenotes":
            case "deals":
            case "sponsorships":
            case "standings":
            case "schedule":
            case "positions":
            case "fiftyfifty":
                need(method, "GET");
                json(ex, of(team, rest), team);
                return;
            case "mobile/getVenueMap":
                need(method, "GET");
                json(ex, of(team, "venueMap"), team);
                return;
            case "fanpics/frames":
                need(method, "GET");
                json(ex, of(team, "frames"), team);
                return;
            case "checkin/sections":
                need(method, "GET");
                json(ex, of(team, "sections"), team);
                return;
            case "checkin":
                need(method, "POST");
                checkIn(ex, team, body);
                return;
            case "fanpics/init":
                need(method, "POST");
                initFanPic(ex, team);
                return;
            default:
                break;
        }
        if (r.length == 2 && r[0].equals("events")) {
            need(method, "GET");
            json(ex, findEvent(r[1]), team);
        } else if (r.length == 3 && r[0].equals("intrasonics") && r[1].equals("token")) {
            need(method, "GET");
            JsonElement token = data.getAsJsonObject("appStart").get("intrasonicsToken");
            if (!decode(r[2]).equals(token.getAsString())) {
                throw new ApiError(404, "unknown_token", "No intrasonics token " + decode(r[2]));
            }
            JsonObject o = new JsonObject();
            o.add("id", token);
            o.addProperty("tokenUrl", "{base}/intrasonics/token.txt");
            json(ex, o, team);
        } else if (r.length == 3 && r[0].equals("checkin") && r[1].equals("seats")) {
            need(method, "GET");
            JsonElement seats = data.getAsJsonObject("seats").get(decode(r[2]));
            if (seats == null) {
                throw new ApiError(404, "unknown_section", "No seats for section " + decode(r[2]));
            }
            json(ex, seats, team);
        } else if (r.length == 3 && r[0].equals("fanpics") && r[2].equals("finalize")) {
            need(method, "POST");
            finalizeFanPic(ex, team, r[1]);
        } else {
            throw new ApiError(404, "not_found", "No endpoint " + rest);
        }
    }

    // ---------------------------------------------------------------- endpoints

    private void token(HttpExchange ex, byte[] body) throws IOException, ApiError {
        Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
        JsonObject account = data.getAsJsonObject("account");
        if (!"password".equals(form.get("grant_type"))) {
            throw new ApiError(400, "unsupported_grant_type", "The grant type must be password.");
        }
        if (!account.get("username").getAsString().equals(form.get("username"))
                || !account.get("password").getAsString().equals(form.get("password"))) {
            throw new ApiError(400, "invalid_grant", "The user name or password is incorrect.");
        }
        String token = hex(24);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("token_type", "bearer");
        o.addProperty("expires_in", 86400);
        json(ex, o, null);
    }

    private void teams(HttpExchange ex, String customerId) throws IOException, ApiError {
        JsonElement teams = data.getAsJsonObject("customers").get(customerId);
        if (teams == null) {
            throw new ApiError(404, "unknown_customer", "No customer " + customerId);
        }
        json(ex, teams, null);
    }

    private void checkIn(HttpExchange ex, JsonObject team, byte[] body) throws IOException, ApiError {
        JsonObject req = jsonBody(body);
        checkIns.add(req);
        Integer eventId = intField(req, "eventId");
        if (eventId == null) {
            throw new ApiError(400, "invalid_request", "eventId is required.");
        }
        if (!eventExists(eventId)) {
            throw new ApiError(404, "unknown_event", "No event " + eventId);
        }
        String sectionId = strField(req, "section");
        if (sectionId == null || sectionId.isEmpty()) {
            throw new ApiError(400, "invalid_request", "section is required.");
        }
        JsonObject section = null;
        for (JsonElement e : data.getAsJsonArray("sections")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(sectionId)) {
                section = e.getAsJsonObject();
            }
        }
        if (section == null) {
            throw new ApiError(404, "unknown_section", "No section " + sectionId);
        }
        String row = strField(req, "row");
        Integer seat = intField(req, "seat");
        boolean hasRow = row != null && !row.isEmpty();
        boolean hasSeat = seat != null && seat != 0;
        JsonElement seatData = data.getAsJsonObject("seats").get(sectionId);
        if (seatData != null && (hasRow || hasSeat) && !seatExists(seatData.getAsJsonObject(), row, seat)) {
            throw new ApiError(400, "invalid_seat", "No such row or seat in section "
                    + section.get("name").getAsString() + ".");
        }
        StringBuilder msg = new StringBuilder("Checked in: ")
                .append(section.get("specialSection").getAsBoolean() ? "" : "section ")
                .append(section.get("name").getAsString());
        if (hasRow) {
            msg.append(", row ").append(row);
        }
        if (hasSeat) {
            msg.append(", seat ").append(seat);
        }
        int checkinId = nextCheckinId.getAndIncrement();
        issuedCheckins.add(checkinId);
        JsonObject o = new JsonObject();
        o.addProperty("eventCheckinID", checkinId);
        o.addProperty("eventUID", "CHK-" + hex(4).toUpperCase());
        o.addProperty("eventID", String.valueOf(eventId));
        o.addProperty("isCheckedIn", true);
        o.addProperty("responseCode", 0);
        o.addProperty("responseMessage", msg.toString());
        json(ex, o, team);
    }

    private boolean seatExists(JsonObject seatData, String row, Integer seat) {
        boolean hasRow = row != null && !row.isEmpty();
        boolean hasSeat = seat != null && seat != 0;
        if (hasRow) {
            JsonArray rows = seatData.getAsJsonArray("rows");
            if (rows == null) {
                return false;
            }
            for (JsonElement e : rows) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("name").getAsString().equals(row)) {
                    return !hasSeat || contains(r.getAsJsonArray("seats"), String.valueOf(seat));
                }
            }
            return false;
        }
        return contains(seatData.getAsJsonArray("seats"), String.valueOf(seat));
    }

    private void initFanPic(HttpExchange ex, JsonObject team) throws IOException {
        int id = nextSlotId.getAndIncrement();
        String uid = team.get("uid").getAsString();
        Slot slot = new Slot(id, uid, "fanpic-" + id + "-" + hex(4) + ".jpg", hex(16));
        slots.put(id, slot);
        long expires = System.currentTimeMillis() / 1000 + 3600;
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("uploadUrl", "{base}/fanpics/" + uid + "/FanPics/" + slot.fileName
                + "?AWSAccessKeyId=LOCALKEY&Expires=" + expires + "&Signature=" + slot.signature);
        o.addProperty("fileName", slot.fileName);
        json(ex, o, team);
    }

    private void putFanPic(HttpExchange ex, String[] seg, String query, byte[] body) throws IOException, ApiError {
        String fileName = decode(seg[3]);
        Slot slot = null;
        for (Slot s : slots.values()) {
            if (s.fileName.equals(fileName)) {
                slot = s;
            }
        }
        if (slot == null) {
            throw new ApiError(404, "unknown_upload", "No upload slot for " + fileName);
        }
        Map<String, String> q = parseForm(query == null ? "" : query);
        // Expires only has to be present; it is never compared with the clock. S3 refuses a
        // presigned URL once its Expires time has passed. The Signature is also just the random
        // hex stored in the slot and compared as text. S3 instead computes an HMAC over the
        // request and checks it against that.
        if (!seg[0].equals("fanpics") || !decode(seg[1]).equals(slot.uid)
                || !"LOCALKEY".equals(q.get("AWSAccessKeyId")) || q.get("Expires") == null
                || !slot.signature.equals(q.get("Signature"))) {
            throw new ApiError(403, "access_denied", "The upload URL does not match its slot.");
        }
        if (body.length == 0) {
            throw new ApiError(400, "empty_body", "No image bytes.");
        }
        fanPicUploads.put(slot.id, body);
        // S3 answers a successful PUT with 200 and an ETag header. This stub sends 200 with no
        // body and no ETag.
        empty(ex);
    }

    private void finalizeFanPic(HttpExchange ex, JsonObject team, String idText) throws IOException, ApiError {
        Slot slot;
        try {
            slot = slots.get(Integer.parseInt(idText));
        } catch (NumberFormatException e) {
            slot = null;
        }
        if (slot == null || !slot.uid.equals(team.get("uid").getAsString())) {
            throw new ApiError(404, "unknown_upload", "No upload " + idText);
        }
        if (!fanPicUploads.containsKey(slot.id)) {
            throw new ApiError(400, "not_uploaded", "No image was uploaded for " + idText);
        }
        if (!finalizedFanPics.contains(slot.id)) {
            finalizedFanPics.add(slot.id);
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        json(ex, o, team);
    }

    // ---------------------------------------------------------------- data helpers

    private JsonObject findTeam(String uid) throws ApiError {
        for (Map.Entry<String, JsonElement> customer : data.getAsJsonObject("customers").entrySet()) {
            for (JsonElement e : customer.getValue().getAsJsonArray()) {
                if (e.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new ApiError(404, "unknown_client", "No team " + uid);
    }

    /** The data under key for a team: its own entry in "teamData" replaces the shared one, key by key for objects. */
    private JsonElement of(JsonObject team, String key) {
        JsonObject own = data.getAsJsonObject("teamData").getAsJsonObject(team.get("uid").getAsString());
        JsonElement value = own == null ? null : own.get(key);
        if (value == null) {
            return data.get(key);
        }
        if (!value.isJsonObject() || !data.get(key).isJsonObject()) {
            return value;
        }
        JsonObject merged = new JsonObject();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject(key).entrySet()) {
            merged.add(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) {
            merged.add(e.getKey(), e.getValue());
        }
        return merged;
    }

    private JsonObject findEvent(String idText) throws ApiError {
        for (JsonElement e : data.getAsJsonObject("appStart").getAsJsonArray("events")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(idText)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(404, "unknown_event", "No event " + idText);
    }

    private boolean eventExists(int id) {
        JsonObject appStart = data.getAsJsonObject("appStart");
        JsonObject next = appStart.getAsJsonObject("nextEvent");
        if (next != null && next.get("eventID").getAsInt() == id) {
            return true;
        }
        try {
            findEvent(String.valueOf(id));
            return true;
        } catch (ApiError e) {
            return false;
        }
    }

    private static boolean contains(JsonArray a, String value) {
        if (a != null) {
            for (JsonElement e : a) {
                if (e.getAsString().equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    private JsonObject jsonBody(byte[] body) throws ApiError {
        try {
            JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw new ApiError(400, "invalid_request", "The body must be a JSON object.");
    }

    /** Whether the request's "lat" and "long" lie within the venue's radius (metres) of its position. */
    private static boolean atVenue(JsonObject venue, JsonObject request) {
        JsonElement lat = request.get("lat");
        JsonElement lon = request.get("long");
        if (lat == null || lat.isJsonNull() || lon == null || lon.isJsonNull()) {
            return false;
        }
        double dLat = Math.toRadians(lat.getAsDouble() - venue.get("lat").getAsDouble());
        double dLon = Math.toRadians(lon.getAsDouble() - venue.get("long").getAsDouble());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat.getAsDouble()))
                * Math.cos(Math.toRadians(venue.get("lat").getAsDouble())) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h)) <= venue.get("radius").getAsDouble();
    }

    private static Integer intField(JsonObject o, String name) {
        JsonElement e = o.get(name);
        try {
            return e == null || e.isJsonNull() ? null : e.getAsInt();
        } catch (RuntimeException ex) {
            return null;
        }
    }

    private static String strField(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---------------------------------------------------------------- HTTP helpers

    private static void need(String method, String expected) throws ApiError {
        if (!method.equals(expected)) {
            throw new ApiError(405, "method_not_allowed", "Use " + expected + ".");
        }
    }

    private String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host == null || host.isEmpty() ? getBaseUrl() : "http://" + host;
    }

    /** Fills the placeholders (see the top of this file). */
    private String fill(String text, HttpExchange ex, JsonObject team) {
        String s = text.replace("{base}", base(ex));
        if (team != null) {
            s = s.replace("{uid}", team.get("uid").getAsString()).replace("{teamName}", team.get("name").getAsString());
        }
        long now = System.currentTimeMillis() / 1000;
        Matcher m = NOW.matcher(s);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            long v = now;
            if (m.group(1) != null) {
                long d = Long.parseLong(m.group(2));
                v = m.group(1).equals("+") ? now + d : now - d;
            }
            m.appendReplacement(out, Long.toString(v));
        }
        m.appendTail(out);
        return out.toString();
    }

    private void json(HttpExchange ex, JsonElement value, JsonObject team) throws IOException {
        send(ex, 200, "application/json; charset=utf-8",
                fill(gson.toJson(value), ex, team).getBytes(StandardCharsets.UTF_8));
    }

    private static void empty(HttpExchange ex) throws IOException {
        ex.sendResponseHeaders(200, -1);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return s;
        }
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            map.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return map;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- placeholder PNGs

    /**
     * A 96x96 PNG in a colour taken from the name's hash. Names starting with "frame" give a coloured
     * border around a transparent middle, so a photo frame laid over a picture leaves it visible.
     */
    static byte[] png(String name) {
        int size = 96;
        int h = name.hashCode() * 0x9E3779B1;
        int r = (h >>> 16) & 0xFF, g = (h >>> 8) & 0xFF, b = h & 0xFF;
        boolean frame = name.startsWith("frame");
        int channels = frame ? 4 : 3;
        byte[] raw = new byte[size * (1 + size * channels)];
        int p = 0;
        for (int y = 0; y < size; y++) {
            raw[p++] = 0;
            for (int x = 0; x < size; x++) {
                boolean edge = x < 8 || y < 8 || x >= size - 8 || y >= size - 8;
                raw[p++] = (byte) r;
                raw[p++] = (byte) g;
                raw[p++] = (byte) b;
                if (frame) {
                    raw[p++] = (byte) (edge ? 0xFF : 0);
                }
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        byte[] ihdr = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, (byte) (frame ? 6 : 2), 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] bytes) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, bytes.length);
        out.write(t, 0, 4);
        out.write(bytes, 0, bytes.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(bytes);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
