/*
 * Reads unsigned samples of a fixed width from a bit stream, after a header that supplies the
 * sample width and the sample count.
 */
package unnamed;

public final class SampleReader implements SampleSource {
    public final BitStream stream;
    public final int bitDepth;
    public final int sampleCount;

    public int counter;
    public int nibble;

    public SampleReader(StreamSource source) {
        this.stream = source.data;
        // skip the header, then read the field size and the sample count
        stream.skipBytes(12);
        // Only the low 8 bits of this int are kept as the sample width.
        this.bitDepth = stream.readInt() & 0xFF;
        this.sampleCount = stream.readInt();
    }

    @Override
    public int readSample() {
        if (bitDepth == 8)
            return stream.readUnsignedByte();
        else if (bitDepth == 16)
            return stream.readUnsignedShort();
        else {
            // two 4-bit samples share one byte
            if (counter++ % 2 == 0) {
                // Example: byte 0xA7 yields 10 on the even call and 7 on the next, which reuses
                // the saved byte; any width other than 8 or 16 takes this path.
                nibble = stream.readUnsignedByte();
                return (nibble & 0xF0) >> 4;
            } else {
                return nibble & 0x0F;
            }
        }
    }

    @Override
    public int getSampleCount() {
        return sampleCount;
    }

    @Override
    public int getStride() {
        return -1;
    }

}
