package transport;

/** A POST to the upload server: url and the body bytes (may be empty). */
public class ServerRequest {
    public final String url;
    public final byte[] body;

    public ServerRequest(String url, byte[] body) {
        this.url = url;
        this.body = body;
    }
}
