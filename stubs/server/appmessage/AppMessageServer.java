/*
 * Stand-in for the app-message server that MainActivity.showOtherApp asks (the real one can't be
 * had here): serves the files of a folder over HTTP on loopback, a .json file as
 * "application/json; charset=ISO-8859-1", and 404 for a file it lacks. The app reaches it through
 * the JVM's http.proxyHost/http.proxyPort settings, so the request's path names the file.
 *
 * Run: java stubs/server/appmessage/AppMessageServer.java stubs/server/www 8089
 */
package appmessage;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AppMessageServer {

    /** Starts serving root on the loopback port given; port 0 takes a free one. */
    public static HttpServer start(final Path root, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Path file = root.resolve(exchange.getRequestURI().getPath().substring(1));
                if (!Files.isRegularFile(file)) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                byte[] body = Files.readAllBytes(file);
                if (file.toString().endsWith(".json")) {
                    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=ISO-8859-1");
                }
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Paths.get(args[0]), Integer.parseInt(args[1]));
        System.out.println("Serving " + args[0] + " on 127.0.0.1:" + server.getAddress().getPort());
    }
}
