package com.GALVENEX;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * A server on 127.0.0.1 that the app's requests go to (server.origin): a POST answers with
 * config (500 while it is null), a GET with the body given for its path (404 otherwise).
 */
public class TestServer implements AutoCloseable {
    public final HttpServer server;
    public final String origin;
    public volatile String config;
    public final Map<String, String> files = new ConcurrentHashMap<>();
    /** "METHOD path user-agent" of each request. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public TestServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        origin = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("server.origin", origin);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean post = "POST".equals(exchange.getRequestMethod());
        requests.add(exchange.getRequestMethod() + " " + path + " " + exchange.getRequestHeaders().getFirst("User-Agent"));
        String body = post ? config : files.get(path);
        byte[] bytes = (body == null ? "no" : body).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(body != null ? 200 : post ? 500 : 404, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs what is due on the main looper, while worker threads answer, until done (10 s at most). */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Lets an answer that is on its way arrive. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    @Override
    public void close() {
        ExitHelper.onExit();
        server.stop(0);
        System.clearProperty("server.origin");
    }
}
