/*
 * Public static, non-final settings with nested Thresholds and Dimensions groups; any code can
 * change them at runtime, and debugEnabled starts false.
 */
package unnamed;

public class ViewerConfig {

  public static float scaleFactor = 0.3f;
  public static float maxBitmapSize = 256;

  public static class Thresholds {
    public static float maxValue = 10;
    public static float minValue = 1;
  }

  public static class Dimensions {
    public static int padding = 8;
    public static int width = 120;
  }

  public static int frameDelay = 20;

  public static boolean debugEnabled;
}
