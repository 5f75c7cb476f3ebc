/*
 * Narrows a long in 0..255 to a byte; 256 or -1 fail the check.
 */
package unnamed;

public final class ByteUtils2 {
    public static byte toByteExact(long value) {
        Preconditions2.checkArgument((value >> 8) == 0, "out of range: %s", value);
        return (byte) value;
    }
}
