package unnamed;

import android.graphics.Color;

/**
 * ColorConstants class to define color-related constants.
 * This class contains color values in RGB format.
 */
public final class ColorConstants {

    /** Light gray color represented as RGB. */
    public static final int LIGHT_GRAY = Color.rgb(240, 240, 240);

    /** Light green color represented as RGB. */
    public static final int LIGHT_GREEN = Color.rgb(166, 214, 168);

    /**
     * Not final, unlike the colors, so any code can change this shared value.
     */
    public static int textSize = 72;

}
