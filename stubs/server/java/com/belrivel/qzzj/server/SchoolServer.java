/*
 * Replacement for the school platform's server, which can't be had here: a small HTTP server on
 * 127.0.0.1 that keeps its state in memory, seeded from school.json beside it, decrypts the
 * request's AES "param" the way the app encrypts it, and answers each endpoint that the app calls
 * with JSON in the shape the app's beans read, computed from that state and the request.
 * Endpoints are registered by path (case-insensitive, as ApiManifest spells them in two cases);
 * each part of the app has its class here that registers its endpoints and may add a seed file.
 */
package com.belrivel.qzzj.server;

import com.belrivel.qzzj.net.AesUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.IntBinaryOperator;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SchoolServer {

    public static final String API = "/index.php/api/";

    /** One endpoint: returns the reply's data, a whole reply made by {@link #reply}, or a file's bytes. */
    public interface Handler {
        Object handle(Request request);
    }

    /** A reply with its own code and message. */
    public static final class Reply {
        final int code;
        final String msg;
        final JsonElement data;

        Reply(int code, String msg, JsonElement data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** The request's fields: the decrypted "param" JSON merged with any plain form fields. */
    public final class Request {
        public final JsonObject params;

        Request(JsonObject params) {
            this.params = params;
        }

        public String str(String key) {
            JsonElement e = params.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        public int num(String key, int def) {
            String s = str(key);
            return s.isEmpty() ? def : (int) Double.parseDouble(s);
        }

        /** The user whose token the request carries, or null. */
        public JsonObject user() {
            String token = str("token");
            for (JsonElement u : db.getAsJsonArray("users")) {
                JsonElement t = u.getAsJsonObject().get("token");
                if (!token.isEmpty() && t != null && token.equals(t.getAsString())) {
                    return u.getAsJsonObject();
                }
            }
            return null;
        }
    }

    final Gson gson = new Gson();
    private final HttpServer http;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final List<String> seeds = new ArrayList<>(List.of("school.json"));
    /** Answers a path outside the API (web pages, files) with its body, or null: not found. */
    public Function<String, byte[]> pages = path -> null;
    /** Files served by their path ("/uploads/name"): the uploaded ones and the group QR codes. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** Runs after each reset: puts state kept outside db (the chat service's groups) back in step. */
    public Runnable afterReset = () -> { };
    /** The school's state: the seed data, changed by the requests. */
    public JsonObject db;

    private SchoolServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        reset();
        on("index/app_info", r -> {
            JsonObject info = db.getAsJsonObject("app_info").deepCopy();
            for (String key : new String[]{"about_url", "safe_url"}) {
                info.addProperty(key, url() + info.get(key).getAsString());
            }
            return info;
        });
        on("index/upload_more_pics", r -> {
            JsonArray urls = new JsonArray();
            r.params.getAsJsonArray("files").forEach(f -> urls.add(url() + "uploads/" + f.getAsString()));
            JsonObject data = new JsonObject();
            data.add("lc_pic", urls);
            return data;
        });
        IntegralApi.register(this);
        LeaveApi.register(this);
        StartApi.register(this);
        HomeApi.register(this);
        SignApi.register(this);
        MoralApi.register(this);
        MineApi.register(this);
        JinJieApi.register(this);
        ChatApi.register(this);
        DiscoverApi.register(this);
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static SchoolServer start(int port) throws IOException {
        SchoolServer server = new SchoolServer(port);
        server.http.start();
        return server;
    }

    /** The address to give the app's "qzzj.server" setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Goes back to the seed data. */
    public synchronized void reset() {
        db = new JsonObject();
        uploads.clear();
        seeds.forEach(this::load);
        afterReset.run();
    }

    /** Adds a seed file (its top-level keys join the state), now and at each reset. */
    public synchronized void seed(String resource) {
        seeds.add(resource);
        load(resource);
    }

    private void load(String resource) {
        try (InputStream in = SchoolServer.class.getResourceAsStream("/" + resource)) {
            gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class)
                    .entrySet().forEach(e -> db.add(e.getKey(), e.getValue()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void on(String path, Handler handler) {
        handlers.put(path.toLowerCase(Locale.ROOT), handler);
    }

    public static Reply reply(int code, String msg, JsonElement data) {
        return new Reply(code, msg, data);
    }

    /** An endpoint for a signed-in user: an unknown token gets 202, as the platform answers. */
    static void signedIn(SchoolServer s, String path, BiFunction<Request, JsonObject, Object> handler) {
        s.on(path, r -> {
            JsonObject u = r.user();
            return u == null ? reply(202, "请重新登录", null) : handler.apply(r, u);
        });
    }

    static JsonArray filter(JsonArray all, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        all.forEach(e -> {
            if (test.test(e.getAsJsonObject())) {
                out.add(e);
            }
        });
        return out;
    }

    /** The rows of the table key. */
    static List<JsonObject> all(SchoolServer s, String key) {
        List<JsonObject> list = new ArrayList<>();
        s.db.getAsJsonArray(key).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    static JsonObject first(JsonArray all, Predicate<JsonObject> test) {
        JsonArray found = filter(all, test);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    static Reply fail(String msg) {
        return reply(201, msg, null);
    }

    static boolean teacher(JsonObject user) {
        return user.get("type").getAsInt() == 2;
    }

    /** The row of the table key whose id is id, or null. */
    static JsonObject byId(SchoolServer s, String key, String id) {
        return first(s.db.getAsJsonArray(key), x -> x.get("id").getAsString().equals(id));
    }

    /** The request's page ("page", from 1) of ten. */
    static JsonArray page(JsonArray all, Request r) {
        JsonArray out = new JsonArray();
        int page = r.num("page", 1);
        for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    static JsonObject data(String key, JsonElement value) {
        JsonObject d = new JsonObject();
        d.add(key, value);
        return d;
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        byte[] out;
        int status = 200;
        if (path.startsWith(API)) {
            Handler handler = handlers.get(path.substring(API.length()).toLowerCase(Locale.ROOT));
            if (handler == null) {
                status = 404;
                out = ("no endpoint " + path).getBytes(StandardCharsets.UTF_8);
            } else {
                Object result = handler.handle(new Request(params(exchange, body)));
                if (result instanceof byte[]) {
                    out = (byte[]) result;
                } else {
                    Reply reply = result instanceof Reply ? (Reply) result : new Reply(200, "success", (JsonElement) result);
                    JsonObject json = new JsonObject();
                    json.addProperty("code", reply.code);
                    json.addProperty("msg", reply.msg);
                    if (reply.data != null) {
                        json.add("data", reply.data);
                    }
                    out = json.toString().getBytes(StandardCharsets.UTF_8);
                }
            }
        } else if ((out = uploads.containsKey(path) ? uploads.get(path) : pages.apply(path)) == null) {
            status = 404;
            out = ("not found " + path).getBytes(StandardCharsets.UTF_8);
        }
        String file = URLConnection.guessContentTypeFromName(path);
        exchange.getResponseHeaders().set("Content-Type", path.startsWith(API) ? "application/json; charset=utf-8"
                : file != null && status == 200 ? file : "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * A multipart body gives its files' names, under "files", and keeps each file's bytes under
     * "/uploads/" and its name; a form key ending in "[]" gives an array.
     */
    private JsonObject params(HttpExchange exchange, byte[] body) {
        JsonObject params = new JsonObject();
        String query = exchange.getRequestURI().getRawQuery();
        String form = new String(body, StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            JsonArray files = new JsonArray();
            String bytes = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : bytes.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
                if (m.find()) {
                    String name = new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    uploads.put("/uploads/" + name, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                    files.add(name);
                }
            }
            params.add("files", files);
            form = "";
        }
        for (String part : ((query == null ? "" : query) + "&" + form).split("&")) {
            int eq = part.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8);
            String value = URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
            if (key.equals("param")) {
                JsonObject inner = gson.fromJson(decrypt(value), JsonObject.class);
                inner.entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
            } else if (key.endsWith("[]")) {
                if (!params.has(key)) {
                    params.add(key, new JsonArray());
                }
                params.getAsJsonArray(key).add(value);
            } else {
                params.addProperty(key, value);
            }
        }
        return params;
    }

    /** A sheet row of those cells, for {@link #xlsx}. */
    static String row(String... cells) {
        StringBuilder row = new StringBuilder("<row>");
        for (String cell : cells) {
            row.append("<c t=\"inlineStr\"><is><t>").append(cell).append("</t></is></c>");
        }
        return row + "</row>";
    }

    /** A workbook of one sheet, named sheet, with those rows. */
    static byte[] xlsx(String sheet, CharSequence rows) {
        String ns = "http://schemas.openxmlformats.org/";
        String type = "\" ContentType=\"application/vnd.openxmlformats-";
        String rel = "<Relationships xmlns=\"" + ns + "package/2006/relationships\"><Relationship Id=\"r1\" Type=\"" + ns + "officeDocument/2006/relationships/";
        String[] files = {"[Content_Types].xml", "<Types xmlns=\"" + ns + "package/2006/content-types\"><Default Extension=\"rels" + type
                + "package.relationships+xml\"/><Override PartName=\"/xl/workbook.xml" + type + "officedocument.spreadsheetml.sheet.main+xml\"/>"
                + "<Override PartName=\"/xl/worksheets/sheet1.xml" + type + "officedocument.spreadsheetml.worksheet+xml\"/></Types>",
                "_rels/.rels", rel + "officeDocument\" Target=\"xl/workbook.xml\"/></Relationships>",
                "xl/workbook.xml", "<workbook xmlns=\"" + ns + "spreadsheetml/2006/main\" xmlns:r=\"" + ns + "officeDocument/2006/relationships\">"
                + "<sheets><sheet name=\"" + sheet + "\" sheetId=\"1\" r:id=\"r1\"/></sheets></workbook>",
                "xl/_rels/workbook.xml.rels", rel + "worksheet\" Target=\"worksheets/sheet1.xml\"/></Relationships>",
                "xl/worksheets/sheet1.xml", "<worksheet xmlns=\"" + ns + "spreadsheetml/2006/main\"><sheetData>" + rows + "</sheetData></worksheet>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (int i = 0; i < files.length; i += 2) {
                zip.putNextEntry(new ZipEntry(files[i]));
                zip.write(files[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A w×h picture whose pixel (x, y) has the colour rgb gives (0xRRGGBB). */
    static byte[] png(int w, int h, IntBinaryOperator rgb) {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    int c = rgb.applyAsInt(x, y);
                    z.write(c >> 16);
                    z.write(c >> 8);
                    z.write(c);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    static String decrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AesUtils.KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("param is not encrypted with the shared key", e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
