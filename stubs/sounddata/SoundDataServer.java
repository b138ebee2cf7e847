package sounddata;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the sound-data host (the placeholder raw.githubusercontent.com repository that
 * AirHornService, GarroLorPlayer, ImageLoader and NotificationHelper read through DataHost): a
 * small HTTP server that serves the files of one folder (by default stubs/sounddata/files: the
 * categories, trending and notification-config JSON, images and sound files) under their paths.
 * It answers nothing of its own; a missing file is a 404.
 *
 * Run: java -cp target/classes sounddata.SoundDataServer [port] [folder], then start the app with
 * -Dgarrolor.data.host=http://127.0.0.1:PORT/ . Tests call start(0, folder).
 */
public final class SoundDataServer {
    public static final String DEFAULT_FOLDER = "stubs/sounddata/files";

    private final HttpServer server;

    private SoundDataServer(HttpServer server) {
        this.server = server;
    }

    /** Serves folder on 127.0.0.1:port (0 = any free port). */
    public static SoundDataServer start(int port, String folder) throws IOException {
        File root = new File(folder).getCanonicalFile();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> serve(exchange, root));
        server.start();
        return new SoundDataServer(server);
    }

    /** The base URL that DataHost takes, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static void serve(HttpExchange exchange, File root) throws IOException {
        try {
            File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
            boolean inside = file.getPath().startsWith(root.getPath() + File.separator);
            if (!inside || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".wav")) return "audio/wav";
        return "application/octet-stream";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        SoundDataServer server = start(port, args.length > 1 ? args[1] : DEFAULT_FOLDER);
        System.out.println("Sound data at " + server.baseUrl());
    }
}
