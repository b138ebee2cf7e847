package slackwebhook;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Slack webhook the feedback goes to (SlackFeedbackSender; Slack can't be had
 * here): a small HTTP server on this machine that takes a POSTed message {"channel","text"},
 * keeps it and answers {"ok":true}, or {"ok":false,"error":...} for a body without text.
 *
 * Run: java -cp target/classes:$(gson jar) slackwebhook.SlackWebhookServer [port] (8089 is the
 * app's default webhook setting, http://localhost:8089/feedback). Tests call start(0).
 */
public final class SlackWebhookServer {
    private final HttpServer server;
    private final List<JsonObject> messages = new ArrayList<>();

    private SlackWebhookServer(HttpServer server) {
        this.server = server;
    }

    /** Listens on localhost:port (0 = any free port). */
    public static SlackWebhookServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        SlackWebhookServer hook = new SlackWebhookServer(http);
        http.createContext("/", hook::receive);
        http.start();
        return hook;
    }

    /** The webhook URL to store as the app's setting. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/feedback";
    }

    /** The messages received so far, oldest first. */
    public synchronized List<JsonObject> messages() {
        return new ArrayList<>(messages);
    }

    public void stop() {
        server.stop(0);
    }

    private void receive(HttpExchange exchange) throws IOException {
        String answer;
        int status = 200;
        try {
            JsonObject message = "POST".equals(exchange.getRequestMethod()) ? JsonParser.parseString(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject() : null;
            if (message == null) {
                status = 405;
                answer = "{\"ok\":false,\"error\":\"method_not_allowed\"}";
            } else if (!message.has("text") || message.get("text").getAsString().isEmpty()) {
                answer = "{\"ok\":false,\"error\":\"no_text\"}";
            } else {
                synchronized (this) {
                    messages.add(message);
                }
                System.out.println("feedback to " + message.get("channel") + ": " + message.get("text").getAsString());
                answer = "{\"ok\":true}";
            }
        } catch (RuntimeException e) {
            status = 400;
            answer = "{\"ok\":false,\"error\":\"invalid_payload\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        SlackWebhookServer hook = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Slack webhook stand-in at " + hook.url());
    }
}
