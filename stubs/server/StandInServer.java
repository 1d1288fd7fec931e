// Part of the stand-in servers (the fantasy game's API, the sign-in service, the football data
// API and the news feeds): what they share. Each listens on 127.0.0.1 at a free port with the
// JDK's HttpServer and answers from its own data; route() of the subclass handles one request.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs one JDK HttpServer on the loopback address at a port the system picks. start() must come
 * before port() or root(), since both read the live server's address. Each request goes to route()
 * with its raw path, and an exception there becomes a 500 JSON reply.
 */
public abstract class StandInServer {
    private HttpServer server;
    private ExecutorService executor;

    /** Starts listening on 127.0.0.1 at a free port. */
    public final synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, getClass().getSimpleName());
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", exchange -> {
            try {
                route(exchange, exchange.getRequestURI().getRawPath());
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    json(exchange, 500, Json.obj("detail", "Server error: " + e));
                } catch (IOException ignored) {
                }
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    public final synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public final int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/ */
    public final String root() {
        return "http://127.0.0.1:" + port() + "/";
    }

    protected abstract void route(HttpExchange exchange, String path) throws Exception;

    protected static void send(HttpExchange exchange, int code, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        // HEAD requests and codes 204 and 304 get headers only. An empty body is sent with length
        // -1, which means no body.
        if (code == 204 || code == 304 || "HEAD".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(code, -1);
            return;
        }
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    protected static void json(HttpExchange exchange, int code, Object value) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", Json.write(value));
    }

    protected static void notFound(HttpExchange exchange) throws IOException {
        json(exchange, 404, Json.obj("detail", "Not found."));
    }

    protected static String body(HttpExchange exchange) throws IOException {
        return Json.readAll(exchange.getRequestBody());
    }

    /** The query of the request, decoded; a repeated name keeps the last value. */
    protected static Map<String, String> query(HttpExchange exchange) {
        return decodeForm(exchange.getRequestURI().getRawQuery());
    }

    protected static Map<String, String> decodeForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String part : raw.split("&")) {
            if (part.isEmpty()) {
                continue;
            }
            int eq = part.indexOf('=');
            String name = eq < 0 ? part : part.substring(0, eq);
            String value = eq < 0 ? "" : part.substring(eq + 1);
            map.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    protected static String header(HttpExchange exchange, String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    protected static int intParam(Map<String, String> query, String name, int fallback) {
        try {
            return Integer.parseInt(query.get(name));
        } catch (Exception e) {
            return fallback;
        }
    }
}
