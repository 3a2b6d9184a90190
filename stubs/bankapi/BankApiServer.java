/*
 * Stand-in for the bank API, on localhost, used by the start: it takes NetworkService's device-token
 * registration (401 without an Authorization header) and serves image files from a folder.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class BankApiServer {
    private final HttpServer server;

    public BankApiServer(Path images) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/device/register", exchange -> {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (authorization == null) {
                answer(exchange, 401, "{\"status\":\"unauthorized\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println("bank API: registered " + URLDecoder.decode(form, StandardCharsets.UTF_8)
                    + " for " + authorization);
            answer(exchange, 200, "{\"status\":\"success\"}".getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/", exchange -> {
            Path file = images.resolve(exchange.getRequestURI().getPath().substring(1));
            if (Files.isRegularFile(file)) {
                answer(exchange, 200, Files.readAllBytes(file));
            } else {
                answer(exchange, 404, new byte[0]);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(body);
        }
    }
}
