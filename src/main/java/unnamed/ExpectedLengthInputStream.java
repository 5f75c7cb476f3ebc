/*
 * Wraps an input stream and counts the bytes read through it, so that reaching the end of the
 * stream before the expected length raises an IOException instead of a silent short read.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream
extends FilterInputStream {

    /**
     * Running total of the bytes returned by all read calls, kept in an int.
     */
    public int bytesRead = 0;

    public static InputStream wrap(final InputStream inputStream, final long expectedLength) {
        return new ExpectedLengthInputStream(inputStream, expectedLength);
    }

    public final long expectedLength;

    public ExpectedLengthInputStream(InputStream in, long expectedLength) {
        super(in);
        this.expectedLength = expectedLength;
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports whichever is larger: the bytes still expected or what the wrapped stream says is
        // available.
        return (int)Math.max(expectedLength-bytesRead, in.available());
    }

    // Adds a read count; at the end of the stream fails when fewer bytes than expected were read.
    public final int countBytes(int bytesRead) throws IOException {
        if (bytesRead >= 0) {
            this.bytesRead += bytesRead;
        } else if (expectedLength - this.bytesRead > 0) {
            throw new IOException("Failed to read all expected data, expected: " + expectedLength + ", but read: " + this.bytesRead);
        }
        return bytesRead;
    }

    @Override
    public synchronized int read() throws IOException {
        int read = super.read();
        // A single-byte read counts as 1, and -1 marks the end of the stream for the length check.
        countBytes((read >= 0) ? 1 : -1);
        return read;
    }

    @Override
    public int read(byte b[]) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public synchronized int read(byte[] b, int offset, int length) throws IOException {
        return countBytes(super.read(b, offset, length));
    }

}
