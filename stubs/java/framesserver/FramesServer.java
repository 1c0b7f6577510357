// A stand-in for the app's remote frames server (not the real service): a small HTTP server on 127.0.0.1 that
// serves /frames.json, a JSON array of {"Image_Name", "Image_URL"} built from the PNG files of one folder, and
// each of those files at its Image_URL (/frames/<name>).
// Start: java -cp target/classes framesserver.FramesServer stubs/frames 8765
package framesserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class FramesServer {
    private final HttpServer server;

    public FramesServer(File dir, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/frames.json", exchange -> {
            File[] files = dir.listFiles((d, name) -> name.endsWith(".png"));
            Arrays.sort(files);
            StringBuilder json = new StringBuilder("[");
            for (File file : files) {
                json.append(json.length() > 1 ? "," : "").append("{\"Image_Name\":\"").append(file.getName())
                        .append("\",\"Image_URL\":\"http://127.0.0.1:").append(server.getAddress().getPort())
                        .append("/frames/").append(file.getName()).append("\"}");
            }
            send(exchange, "application/json", json.append("]").toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/frames/", exchange -> {
            File file = new File(dir, new File(exchange.getRequestURI().getPath()).getName());
            if (file.isFile()) {
                send(exchange, "image/png", Files.readAllBytes(file.toPath()));
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new FramesServer(new File(args.length > 0 ? args[0] : "stubs/frames"), args.length > 1 ? Integer.parseInt(args[1]) : 8765).start();
    }
}
