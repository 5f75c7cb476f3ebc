/*
 * Pushback stream with a given pushback buffer length that, on close, releases its owner's
 * resource through StreamUtils before closing the wrapped stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

public final class OwnedPushbackStream extends PushbackInputStream
{
    public final StreamOwner owner;

    public OwnedPushbackStream(StreamOwner owner, InputStream toWrap, int length)
    {
        super(toWrap, length);
        this.owner = owner;
    }

    @Override
    public final synchronized void close() throws IOException
    {
        StreamUtils.release(owner.resource);
        super.close();
    }
}
