/*
 * Receives the Result produced for a Request, along with its Options2.
 */
package unnamed;

public interface ResultCallback {
    void onResult(Request request, Options2 config, Result result);
}
