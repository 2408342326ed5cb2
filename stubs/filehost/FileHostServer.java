package filehost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the file host (https://files.photoapp.example) that serves the layout thumbnails,
 * and for the upload server (https://upload.printshop.example): a small HTTP server on 127.0.0.1
 * that serves the files of one folder by their path, stores uploads under upload/KEY/IDX/ and
 * appends error reports to error/report.log.
 * Start it with {@code java -cp target/classes filehost.FileHostServer <port> <folder>}.
 */
public final class FileHostServer {
    public static final String HOST = "https://files.photoapp.example";
    /**
     * The setting that points the file host at this machine: system property filehost.url, else
     * the address of the last server started here.
     */
    public static String baseUrl = System.getProperty("filehost.url", "http://127.0.0.1:8089");
    public static final String UPLOAD_HOST = "https://upload.printshop.example";
    /** The same for the upload server: system property upload.url, else the last server started. */
    public static String uploadUrl = System.getProperty("upload.url", "http://127.0.0.1:8089");

    /**
     * Serves folder on 127.0.0.1:port (0 picks a free port) and points both hosts at it. Repeated
     * slashes in a path count as one.
     */
    public static HttpServer start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            // Read from the whole URI: a path starting "//" would parse as a host.
            String path = URI.create(exchange.getRequestURI().toString().replaceAll("/+", "/")).getPath();
            File file = new File(folder, path);
            if (path.startsWith("/api/")) {
                answer(exchange, api(folder, path, exchange.getRequestURI().getRawQuery(), exchange.getRequestBody().readAllBytes()));
            } else if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.sendResponseHeaders(200, file.length());
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file.toPath(), out);
                }
            }
            exchange.close();
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        uploadUrl = baseUrl;
        return server;
    }

    /**
     * upload.class.asp: mode=key answers {"key": …}; mode=file&key&idx&name stores the body as
     * upload/KEY/IDX/NAME. error.class.asp appends the query and the form body to error/report.log.
     * null refuses.
     */
    static synchronized String api(File folder, String path, String rawQuery, byte[] body) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : (rawQuery == null ? "" : rawQuery).split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length < 2 ? "" : URLDecoder.decode(parts[1], "UTF-8"));
        }
        if (path.equals("/api/error.class.asp")) {
            File log = new File(folder, "error/report.log");
            log.getParentFile().mkdirs();
            Files.write(log.toPath(), (rawQuery + "\n" + URLDecoder.decode(new String(body, "UTF-8"), "UTF-8") + "\n\n").getBytes("UTF-8"),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            return "ok";
        }
        if (!path.equals("/api/upload.class.asp"))
            return null;
        if ("key".equals(query.get("mode"))) {
            String key = UUID.randomUUID().toString().substring(0, 8);
            new File(folder, "upload/" + key).mkdirs();
            return "{\"result\":\"ok\",\"key\":\"" + key + "\"}";
        }
        File upload = new File(folder, "upload/" + new File(String.valueOf(query.get("key"))).getName());
        if (!"file".equals(query.get("mode")) || !upload.isDirectory())
            return null;
        File file = new File(upload, new File(query.get("idx")).getName() + "/" + new File(query.get("name")).getName());
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body);
        return "{\"result\":\"ok\"}";
    }

    static void answer(HttpExchange exchange, String text) throws IOException {
        if (text == null) {
            exchange.sendResponseHeaders(403, -1);
            return;
        }
        byte[] bytes = text.getBytes("UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The address that a file host URL is fetched from; other URLs stay as they are.
     */
    public static String resolve(String url) {
        if (url.startsWith(UPLOAD_HOST))
            return uploadUrl + url.substring(UPLOAD_HOST.length());
        return url.startsWith(HOST) ? baseUrl + url.substring(HOST.length()) : url;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
    }
}
