// Stand-in for the app's remote config and game servers: serves static files from a data folder
// on a loopback port, reached directly or through an HTTP proxy (absolute request URIs).
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class ConfigServer {

    private final HttpServer server;
    private volatile File dataDir;

    private ConfigServer(HttpServer server, File dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    /** Starts serving dataDir on 127.0.0.1 at a free port. */
    public static ConfigServer start(File dataDir) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ConfigServer configServer = new ConfigServer(httpServer, dataDir);
        httpServer.createContext("/", configServer::handle);
        httpServer.start();
        return configServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void setDataDir(File dataDir) {
        this.dataDir = dataDir;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * For a path P (query ignored, slashes trimmed): P.json as JSON; else the folder P as
     * {"urls":[...]} of its files by name; else the file P; else 404.
     */
    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            path = path == null ? "" : path.replaceAll("^/+|/+$", "");
            File json = new File(dataDir, path + ".json");
            File target = new File(dataDir, path);
            if (!path.isEmpty() && json.isFile()) {
                send(exchange, 200, "application/json", Files.readAllBytes(json.toPath()));
            } else if (target.isDirectory()) {
                File[] files = target.listFiles(File::isFile);
                Arrays.sort(files, (f1, f2) -> f1.getName().compareTo(f2.getName()));
                String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/" + (path.isEmpty() ? "" : path + "/");
                StringBuilder body = new StringBuilder("{\"urls\":[");
                for (int i = 0; i < files.length; i++) {
                    body.append(i == 0 ? "" : ",").append('"').append(base).append(files[i].getName()).append('"');
                }
                body.append("]}");
                send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
            } else if (target.isFile()) {
                send(exchange, 200, contentType(target.getName()), Files.readAllBytes(target.toPath()));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        if (name.endsWith(".json")) return "application/json";
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server alone: args[0] is the data folder (default stubs/data). */
    public static void main(String[] args) throws IOException {
        File dir = new File(args.length > 0 ? args[0] : "stubs/data");
        ConfigServer configServer = start(dir);
        System.out.println("ConfigServer: http://127.0.0.1:" + configServer.port() + "/ serving " + dir.getAbsolutePath());
    }
}
