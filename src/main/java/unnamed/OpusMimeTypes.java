/*
 * Tests whether the first argument equals "audio/opus"; null gives false.
 */
package unnamed;

public final class OpusMimeTypes {
    public static boolean isOpus(Object mimeType, Object other) {
        return mimeType == "audio/opus" || (mimeType != null && mimeType.equals("audio/opus"));
    }
}
