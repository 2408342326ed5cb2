/*
 * POSTs a request's raw body as octet-stream to the address that FileHostServer.resolve gives for
 * its url. It returns the status and the body read as UTF-8 text. A status other than 200 throws
 * IOException. A refused connection or an unknown host is rethrown as ConnectionException, which
 * separates an unreachable server from other failures.
 */
package client;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;

import errors.ConnectionException;
import filehost.FileHostServer;
import transport.ServerRequest;
import transport.ServerResponse;

/** Sends a request to the upload server. An answer other than 200 is a refusal (IOException). */
public class RequestExecutor {
    /**
     * Milliseconds, used for both the connect timeout and the read timeout; 30000 is 30 seconds.
     */
    public int timeout = 30000;

    public ServerResponse execute(ServerRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(FileHostServer.resolve(request.url)).openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/octet-stream");
        try {
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.body);
            }
            int code = connection.getResponseCode();
            // The refusal is thrown before any body is read, so a non-200 answer's body is never
            // returned.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("server refused: HTTP " + code);
            }
            return new ServerResponse(code, read(connection.getInputStream()));
        } catch (ConnectException | UnknownHostException e) {
            throw new ConnectionException(e);
        } finally {
            // Runs on success, refusal and failure alike, so every path disconnects.
            connection.disconnect();
        }
    }

    public static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closes the given stream after reading, so callers need not close it.
        try (InputStream stream = in) {
            byte[] buffer = new byte[8192];
            // Stops on the first count that is not above zero; read returns -1 at the end of the
            // stream.
            for (int n; (n = stream.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        return bytes.toString("UTF-8");
    }
}
