package transport;

/** The answer of the upload server: HTTP code and body text. */
public class ServerResponse {
    public final int code;
    public final String body;

    public ServerResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
