/*
 * Stand-in for the vendor's server (API and web pages): a small HTTP server on this machine that
 * answers GET and POST from a data folder. A request for /a/b is answered with the file a/b of
 * the folder, or a/b.json when that is not a file; anything else is 404 with a short text, as
 * real servers send (Volley fails on a 404 without a body).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class VendorServer {
    private final HttpServer server;
    private final File dataDir;

    public VendorServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    /** The address to put into the app's server setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        File file = new File(dataDir, path);
        if (!file.isFile()) {
            file = new File(dataDir, path + ".json");
        }
        boolean found = file.isFile() && file.getCanonicalPath().startsWith(dataDir.getCanonicalPath());
        byte[] body = found ? Files.readAllBytes(file.toPath()) : "not found".getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", file.getName().endsWith(".json")
                ? "application/json; charset=utf-8" : file.getName().endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream");
        exchange.sendResponseHeaders(found ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
