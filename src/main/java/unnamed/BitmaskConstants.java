package unnamed;

public abstract class BitmaskConstants {
    /** mask for field containing values between 0 and 127, inclusive  */
    public static FlagField MASK_LOW_7F = new FlagField(0x007F);
    /** mask for field containing boolean (bit) flag Bit 7 */
    public static FlagField MASK_BIT7  = new FlagField(0x0080);
    /** mask for field containing the low seven bits of the high byte */
    public static FlagField MASK_HIGH_7F00  = new FlagField(0x7F00);
    /** mask for field containing boolean (bit) flag Bit 15 */
    public static FlagField MASK_BIT15  = new FlagField(0x8000);

    public static int getUnitSize() {
        return 4;
    }
}
