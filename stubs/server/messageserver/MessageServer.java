// Stand-in for the message server that MessageLoader and MainActivity call. It serves, on 127.0.0.1,
// the messages of stubs/server/messages.tsv (id, createdAt in epoch seconds, category, contents)
// that are newer than ?created_at=N, and the placeholder banner image stubs/server/banner.png.
// Run: java stubs/server/messageserver/MessageServer.java PORT
package messageserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class MessageServer {
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get("stubs/server"));
        System.out.println("Message server on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the server on the port (0 for any free one) with the data files in dir. */
    public static HttpServer start(int port, final Path dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final String address = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/MarathiSMS/api/v1/girlAttitudeStatus", exchange -> {
            if (exchange.getRequestHeaders().getFirst("Authorization") == null) {
                send(exchange, 401, "text/plain", "Unauthorized".getBytes(StandardCharsets.UTF_8));
                return;
            }
            long after = Long.parseLong(exchange.getRequestURI().getQuery().replaceFirst("^created_at=", ""));
            StringBuilder json = new StringBuilder();
            for (String line : Files.readAllLines(dir.resolve("messages.tsv"), StandardCharsets.UTF_8)) {
                String[] fields = line.split("\t", 4);
                if (Long.parseLong(fields[1]) > after) {
                    json.append(json.length() == 0 ? "" : ",")
                            .append("{\"id\":").append(fields[0])
                            .append(",\"createdAt\":").append(fields[1])
                            .append(",\"category\":").append(quote(fields[2]))
                            .append(",\"contents\":").append(quote(fields[3])).append('}');
                }
            }
            send(exchange, 200, "application/json", ("{\"Messages\":[" + json + "]}").getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/MarathiSMS/api/v1/banner", exchange -> send(exchange, 200, "application/json",
                ("{\"Banner\":{\"imageUrl\":\"" + address + "/banner.png\"}}").getBytes(StandardCharsets.UTF_8)));
        server.createContext("/banner.png", exchange ->
                send(exchange, 200, "image/png", Files.readAllBytes(dir.resolve("banner.png"))));
        server.start();
        return server;
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
