/*
 * An IOException that keeps the HTTP status code in a field and appends it to the message; the
 * shorter constructors chain down with a default message and no cause, so new
 * HttpStatusException(404) reads "Http request failed, status code: 404".
 */
package unnamed;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    public final int statusCode;

    public HttpStatusException(int statusCode) {
        this("Http request failed", statusCode);
    }

    public HttpStatusException(String message, int statusCode) {
        this(message, statusCode, null);
    }

    public HttpStatusException(String message, int statusCode, Throwable cause) {
        super(message + ", status code: " + statusCode, cause);
        this.statusCode = statusCode;
    }
}
