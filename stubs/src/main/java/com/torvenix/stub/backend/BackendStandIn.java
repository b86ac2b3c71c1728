/*
 * Stands in for the game platform's server (the app's backend), which cannot be had.
 * A small HTTP server on 127.0.0.1 with a store of JSON documents keyed by request path:
 * GET answers the document under the path (a list paged by pageNum/pageSize), POST appends the
 * submitted fields as a record to the list under the path and answers it, or answers the document
 * the seed or the test gave for the path (a server's answer such as an uploaded file's URL). Every answer is the
 * app's envelope {"status": 1, "msg": "success", "content": ...}.
 */
package com.torvenix.stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The store starts from a seed: a JSON object whose members are request paths (without the leading
 * "/") and whose values are the documents, e.g. {"api/vip/v1/home/center": {...}, "api/x/list": [...]}.
 * A document of the form {"$error": {"status": 0, "msg": "..."}} makes the path answer that
 * non-success status and message. A POST to a path given a document answers that document.
 */
public final class BackendStandIn {
    public static final String ERROR = "$error";
    public static final String PAGE = "pageNum";
    public static final String SIZE = "pageSize";
    public static final int DEFAULT_SIZE = 10;
    public static final int SUCCESS = 1;

    private final Map<String, JsonElement> store = new LinkedHashMap<>();
    /** The documents the seed or the test gave: what a POST to their path answers. */
    private final Map<String, JsonElement> given = new LinkedHashMap<>();
    private final HttpServer server;

    private BackendStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts on [port] (0 = a free port) with the documents of [seedJson] (may be null). */
    public static BackendStandIn start(int port, String seedJson) throws IOException {
        BackendStandIn standIn = new BackendStandIn(port);
        if (seedJson != null && !seedJson.trim().isEmpty()) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(seedJson).getAsJsonObject().entrySet()) {
                standIn.store.put(key(e.getKey()), e.getValue());
                standIn.given.put(key(e.getKey()), e.getValue());
            }
        }
        standIn.server.start();
        return standIn;
    }

    /** Starts with documents given as objects (JSON text, Gson trees, maps, lists or beans). */
    public static BackendStandIn start(int port, Map<String, ?> seed) throws IOException {
        BackendStandIn standIn = start(port, (String) null);
        for (Map.Entry<String, ?> e : seed.entrySet()) standIn.put(e.getKey(), e.getValue());
        return standIn;
    }

    /** Starts with the seed file found on the class path under [resource], e.g. "backend/seed.json". */
    public static BackendStandIn startWithResource(int port, String resource) throws IOException {
        try (InputStream in = BackendStandIn.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) throw new IOException("no seed resource " + resource);
            return start(port, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The server's root, ending with "/": what every domain setting of the app is pointed at. */
    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + port() + "/";
    }

    /** Stores [document] under [path]: JSON text, a Gson tree, or an object Gson turns into JSON. */
    public synchronized void put(String path, Object document) {
        JsonElement json = document instanceof String ? JsonParser.parseString((String) document)
                : document instanceof JsonElement ? (JsonElement) document
                : new Gson().toJsonTree(document);
        store.put(key(path), json);
        given.put(key(path), json);
    }

    /** Makes [path] answer the non-success [status] with [msg]. */
    public synchronized void putError(String path, int status, String msg) {
        JsonObject error = new JsonObject();
        error.addProperty("status", status);
        error.addProperty("msg", msg);
        JsonObject doc = new JsonObject();
        doc.add(ERROR, error);
        store.put(key(path), doc);
    }

    /** The document stored under [path] as JSON text, or null. */
    public synchronized String get(String path) {
        JsonElement doc = store.get(key(path));
        return doc == null ? null : doc.toString();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = key(exchange.getRequestURI().getPath());
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            String answer;
            int code = 200;
            synchronized (this) {
                JsonElement doc = store.get(path);
                JsonObject error = errorOf(doc);
                if (error != null) {
                    answer = envelope(error.has("status") ? error.get("status").getAsInt() : 0,
                            error.has("msg") ? error.get("msg").getAsString() : "", JsonNull.INSTANCE);
                } else if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                    JsonElement record = record(exchange.getRequestHeaders().getFirst("Content-Type"), body, query);
                    JsonArray list;
                    if (doc != null && doc.isJsonArray()) {
                        list = doc.getAsJsonArray();
                    } else {
                        list = new JsonArray();
                        if (doc != null) list.add(doc);
                    }
                    list.add(record);
                    store.put(path, list);
                    answer = envelope(SUCCESS, "success", given.getOrDefault(path, record));
                } else if (doc == null) {
                    code = 404;
                    answer = envelope(404, "no document at " + path, JsonNull.INSTANCE);
                } else {
                    answer = envelope(SUCCESS, "success", page(doc, query));
                }
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (RuntimeException e) {
            byte[] bytes = envelope(500, String.valueOf(e.getMessage()), JsonNull.INSTANCE).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    /** A list is answered a page at a time when the request names a page (pages count from 1). */
    private static JsonElement page(JsonElement doc, Map<String, String> query) {
        if (!doc.isJsonArray() || !query.containsKey(PAGE)) return doc;
        int page = Math.max(1, parseInt(query.get(PAGE), 1));
        int size = Math.max(1, parseInt(query.get(SIZE), DEFAULT_SIZE));
        JsonArray all = doc.getAsJsonArray();
        JsonArray part = new JsonArray();
        long from = (long) (page - 1) * size;
        for (long i = from; i < Math.min(all.size(), from + size); i++) part.add(all.get((int) i));
        return part;
    }

    private static JsonElement record(String contentType, byte[] body, Map<String, String> query) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        JsonObject record = new JsonObject();
        query.forEach(record::addProperty);
        if (contentType != null && contentType.toLowerCase().contains("json") && !text.isEmpty()) {
            JsonElement json = JsonParser.parseString(text);
            if (!json.isJsonObject()) return json;
            json.getAsJsonObject().entrySet().forEach(e -> record.add(e.getKey(), e.getValue()));
        } else if (contentType == null || !contentType.toLowerCase().contains("multipart")) {
            parseForm(text).forEach(record::addProperty);
        }
        return record;
    }

    private static JsonObject errorOf(JsonElement doc) {
        if (doc == null || !doc.isJsonObject()) return null;
        JsonElement error = doc.getAsJsonObject().get(ERROR);
        return error != null && error.isJsonObject() ? error.getAsJsonObject() : null;
    }

    private static String envelope(int status, String msg, JsonElement content) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        answer.add("content", content);
        return answer.toString();
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return fields;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static int parseInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String key(String path) {
        String p = path == null ? "" : path;
        int q = p.indexOf('?');
        if (q >= 0) p = p.substring(0, q);
        while (p.startsWith("/")) p = p.substring(1);
        return p;
    }
}
