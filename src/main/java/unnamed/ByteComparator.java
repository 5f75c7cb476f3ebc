/*
 * Byte-sized numeric type that compares values as signed bytes, reports a one-byte size, and masks
 * values to their low eight bits.
 */
package unnamed;

/** The implementation of comparator for {@code byte} data type. */
public class ByteComparator extends NumericType {

    public ByteComparator() {
        super(Endianness.NATIVE);
    }

    @Override
    public int compare(boolean reverse, Number a, Number b) {
        // When reverse is true, the original Numbers go to NumberUtil.compareNumbers instead of
        // their byte values being compared.
        if (reverse) {
            return NumberUtil.compareNumbers(a, b);
        }
        byte x = a.byteValue();
        byte y = b.byteValue();
        if (x > y) {
            return 1;
        }
        if (x < y) {
            return -1;
        }
        return 0;
    }

    @Override
    public int sizeInBytes() {
        return Byte.BYTES;
    }

    @Override
    public long toUnsignedByte(long value) {
        // Keeps the low 8 bits, so -1 becomes 255 and 256 becomes 0.
        return value & 0xFF;
    }
}
