package errors;

import java.io.IOException;

/** The server could not be reached; the message is the cause, e.g. "java.net.ConnectException: …". */
public class ConnectionException extends IOException {
    public ConnectionException(IOException cause) {
        super(cause.toString(), cause);
    }
}
