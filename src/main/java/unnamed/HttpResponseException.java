/*
 * Exception for an HTTP response that carries the status code, the body as both text and bytes,
 * and the headers.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class HttpResponseException extends HttpRequestException {
    public final byte[] responseBytes;
    public final String responseBody;
    public final int statusCode;
    public final Map headers;

    public HttpResponseException(int statusCode, String responseBody, IOException cause, Map headers, RequestSpec dataSpec, byte[] responseBytes) {
        // The message embeds the status code, so 404 gives "Response code: 404"; the two numeric
        // codes go to the parent as they stand.
        super("Response code: " + statusCode, cause, dataSpec, 2004, 1);
        this.statusCode = statusCode;
        this.responseBody = responseBody;
        this.headers = headers;
        this.responseBytes = responseBytes;
    }
}
