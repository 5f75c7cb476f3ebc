/*
 * Null-safe tests: text not blank after trimming, and a null or empty collection.
 */
package unnamed;

import java.util.Collection;

public class PdfUtils {
    public static boolean isNotBlank(String text) {
        return text != null && text.trim().length() > 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
