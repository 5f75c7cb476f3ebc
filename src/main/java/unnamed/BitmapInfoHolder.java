package unnamed;

/**
 * Builds a BitmapDetails from a BitmapSource at construction and prints it under a "BitmapInfo"
 * heading.
 */
public class BitmapInfoHolder {
    public BitmapDetails info;

    public BitmapInfoHolder(BitmapSource src) {
        info = new BitmapDetails(src);
    }

    public BitmapDetails getInfo() {
        return info;
    }

    @Override
    public String toString() {
        return "  BitmapInfo\n" + info.toString();
    }
}
