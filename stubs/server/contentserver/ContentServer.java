/*
 * Stand-in for the app's content server (stubs/, see README). It serves the files of
 * stubs/content, the topic feeds, their page and the placeholder image, over HTTP on this machine,
 * at the port of the address that the app's strings.xml names (content_server). The JDK's own
 * HTTP server does the serving. The start command and the tests start it in-process; alone:
 * java stubs/server/contentserver/ContentServer.java stubs/content 8765
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public final class ContentServer {

    private ContentServer() {
    }

    /** Serves dir at the port of address (the app's content_server setting) until stopped. */
    public static HttpServer start(final File dir, String address) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), URI.create(address).getPort()), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File file = new File(dir, exchange.getRequestURI().getPath()).getCanonicalFile();
                if (!file.toPath().startsWith(dir.getCanonicalFile().toPath()) || !file.isFile()) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                String name = file.getName();
                String type = name.endsWith(".json") ? "application/json; charset=utf-8"
                        : name.endsWith(".png") ? "image/png" : "text/html; charset=utf-8";
                exchange.getResponseHeaders().set("Content-Type", type);
                exchange.sendResponseHeaders(200, file.length());
                try (OutputStream body = exchange.getResponseBody()) {
                    Files.copy(file.toPath(), body);
                }
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(new File(args[0]), "http://localhost:" + args[1] + "/");
    }
}
