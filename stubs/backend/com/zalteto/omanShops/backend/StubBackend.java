// Stands in for the shop's REST backend: a small HTTP server on this machine that answers the app's
// ApiInterface calls from data seeded out of stubs/backend/seed.json and kept in memory.
package com.zalteto.omanShops.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * POST /api/&lt;methodName&gt; with form fields (multipart for updateProfile) is answered by the handler
 * registered under that name. Answers: HTTP 200 {"status":true,"msg":..,"data":..} on success,
 * HTTP 200 {"status":false,"msg":reason,"data":null} for a refusal the app shows, and the ErrorModel
 * JSON {"status":false,"msg":..,"http_code":N,"data":null} with HTTP 401 for a customer call with a
 * missing or unknown token, 404 for an unknown method or address, 500 for a fault in the server.
 * Also serves /img/... (a generated PNG), /photos/... (uploaded profile photos) and /pay/&lt;order_num&gt;.
 */
public class StubBackend {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One method of the API; answers the data with a message, or throws a Failure. */
    public interface Handler {
        Reply handle(Request r);
    }

    /** Every handler, by method name; each area class adds its own in register(). */
    static final Map<String, Handler> HANDLERS = new HashMap<>();

    static {
        Accounts.register(HANDLERS);
        Catalogue.register(HANDLERS);
        Checkout.register(HANDLERS);
        Orders.register(HANDLERS);
        Messages.register(HANDLERS);
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;

    private StubBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = Store.load("http://127.0.0.1:" + server.getAddress().getPort());
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stub-backend");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    public static void main(String[] args) {
        StubBackend backend = start(Integer.getInteger("omanShops.port", 8090));
        System.out.println("Stub backend listening on " + backend.store.base + "/api/");
    }

    /** Starts a server with fresh data on 127.0.0.1:port (0 picks a free port). */
    public static StubBackend start(int port) {
        try {
            return new StubBackend(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub backend cannot start on port " + port, e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The data of this server, for tests (e.g. Store.activeCode, Store.order). */
    public Store store() {
        return store;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/api/")) {
                api(exchange, path.substring(5));
            } else if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", png(path.hashCode()));
            } else if (path.startsWith("/photos/") && store.photos.containsKey(path.substring(8))) {
                send(exchange, 200, store.photoTypes.get(path.substring(8)), store.photos.get(path.substring(8)));
            } else if (path.startsWith("/pay/")) {
                pay(exchange, path.substring(5));
            } else {
                error(exchange, 404, "Not found: " + path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            error(exchange, 500, "Server fault: " + e);
        }
    }

    private void api(HttpExchange exchange, String name) throws IOException {
        Handler handler = HANDLERS.get(name);
        if (handler == null) {
            error(exchange, 404, "Unknown method: " + name);
            return;
        }
        Request request = new Request(store, exchange);
        Reply reply;
        try {
            synchronized (store) {
                reply = handler.handle(request);
            }
        } catch (Failure f) {
            if (f.httpCode != 200) {
                error(exchange, f.httpCode, f.getMessage());
                return;
            }
            reply = new Reply(false, f.getMessage(), JsonNull.INSTANCE);
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", reply.status);
        body.addProperty("msg", reply.msg);
        body.add("data", reply.data);
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The payment page of an order: it redirects to .../result?status=1 when the order's paid flag is
     * set (only tests set it, on the order Store.order gives) and to .../result?status=0 otherwise.
     */
    private void pay(HttpExchange exchange, String rest) throws IOException {
        String orderNum = rest.contains("/") ? rest.substring(0, rest.indexOf('/')) : rest;
        JsonObject order;
        synchronized (store) {
            order = store.order(orderNum);
        }
        if (order == null) {
            error(exchange, 404, "Unknown order: " + orderNum);
        } else if (rest.endsWith("/result")) {
            String status = exchange.getRequestURI().getQuery();
            String text = "status=1".equals(status) ? "Payment done" : "Payment failed";
            send(exchange, 200, "text/html; charset=utf-8",
                    ("<html><body><p>Order " + orderNum + ": " + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        } else {
            boolean paid = order.get("paid").getAsBoolean();
            exchange.getResponseHeaders().set("Location", store.base + "/pay/" + orderNum + "/result?status=" + (paid ? 1 : 0));
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        }
    }

    private static void error(HttpExchange exchange, int code, String msg) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("status", false);
        body.addProperty("msg", msg);
        body.addProperty("http_code", code);
        body.add("data", JsonNull.INSTANCE);
        send(exchange, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 16x16 PNG of one colour (taken from seed), so every picture address loads. */
    static byte[] png(int seed) {
        byte[] raw = new byte[16 * (1 + 16 * 3)];
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                int at = y * 49 + 1 + x * 3;
                raw[at] = (byte) (seed >> 16);
                raw[at + 1] = (byte) (seed >> 8);
                raw[at + 2] = (byte) seed;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] packed = new byte[raw.length + 64];
        int packedLength = deflater.deflate(packed);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", java.util.Arrays.copyOf(packed, packedLength));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, data.length);
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    /** A handler's answer: status true with its message and data. */
    public static class Reply {
        final boolean status;
        final String msg;
        final JsonElement data;

        Reply(boolean status, String msg, JsonElement data) {
            this.status = status;
            this.msg = msg;
            this.data = data == null ? JsonNull.INSTANCE : data;
        }
    }

    static Reply ok(String msg, JsonElement data) {
        return new Reply(true, msg, data);
    }

    /** A refusal: httpCode 200 gives {"status":false,...}; any other code gives the ErrorModel JSON. */
    public static class Failure extends RuntimeException {
        final int httpCode;

        Failure(int httpCode, String msg) {
            super(msg);
            this.httpCode = httpCode;
        }
    }

    static Failure refuse(String msg) {
        return new Failure(200, msg);
    }

    /** One call: its form fields (and the photo part of a multipart body), and who sent it. */
    public static class Request {
        final Store store;
        final Map<String, String> fields = new HashMap<>();
        byte[] photo;
        String photoType;

        Request(Store store, HttpExchange exchange) throws IOException {
            this.store = store;
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else {
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    if (!pair.isEmpty()) {
                        int eq = pair.indexOf('=');
                        String key = eq < 0 ? pair : pair.substring(0, eq);
                        String value = eq < 0 ? "" : pair.substring(eq + 1);
                        fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                    }
                }
            }
        }

        /** Keeps text parts as fields and the bytes of the part that carries a file name. */
        private void multipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                if (headerEnd < 0) {
                    continue;
                }
                String headers = part.substring(0, headerEnd);
                String content = part.substring(headerEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                int nameAt = headers.indexOf("name=\"");
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                if (headers.contains("filename=")) {
                    photo = content.getBytes(StandardCharsets.ISO_8859_1);
                    int typeAt = headers.toLowerCase().indexOf("content-type:");
                    photoType = typeAt < 0 ? "application/octet-stream" : headers.substring(typeAt + 13).split("\r\n")[0].trim();
                } else {
                    fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        /** The field's value, "" when it was not sent. */
        String get(String key) {
            String value = fields.get(key);
            return value == null ? "" : value;
        }

        /** The customer whose token came with the call, or null for a guest (no or unknown token). */
        JsonObject guestOrCustomer() {
            return store.customerByToken(get("token"));
        }

        /** The customer whose token came with the call; a missing or unknown token is refused with 401. */
        JsonObject customer() {
            JsonObject customer = guestOrCustomer();
            if (customer == null) {
                throw new Failure(401, "Please log in first");
            }
            return customer;
        }
    }
}
