package filehost;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

/**
 * Stand-in for the file host (https://files.photoapp.example) that serves the layout thumbnails:
 * a small HTTP server on 127.0.0.1 that serves the files of one folder by their path.
 * Start it with {@code java -cp target/classes filehost.FileHostServer <port> <folder>}.
 */
public final class FileHostServer {
    public static final String HOST = "https://files.photoapp.example";
    /**
     * The setting that points the file host at this machine: system property filehost.url, else
     * the address of the last server started here.
     */
    public static String baseUrl = System.getProperty("filehost.url", "http://127.0.0.1:8089");

    /**
     * Serves folder on 127.0.0.1:port (0 picks a free port) and points baseUrl at it. Repeated
     * slashes in a path count as one.
     */
    public static HttpServer start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            // Read from the whole URI: a path starting "//" would parse as a host.
            String path = URI.create(exchange.getRequestURI().toString().replaceAll("/+", "/")).getPath();
            File file = new File(folder, path);
            if (!file.isFile()) {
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
        return server;
    }

    /**
     * The address that a file host URL is fetched from; other URLs stay as they are.
     */
    public static String resolve(String url) {
        return url.startsWith(HOST) ? baseUrl + url.substring(HOST.length()) : url;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
    }
}
