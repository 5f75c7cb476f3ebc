/*
 * Base class for document writers that receive document events and write bytes to a wrapped output
 * stream. The two-argument constructor records the owning document and wraps the caller's stream
 * in a buffered, tracked stream. The open, setPageSize and close methods then update the shared
 * open flag, page size and stream state that subclasses read. Until open is called, startNewPage
 * reports false, and close flushes buffered bytes before it optionally closes the underlying
 * stream.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public abstract class AbstractStreamWriter implements DocumentEventListener {

    public boolean open = false;

    public boolean flushed = false;

    /**
     * When false, close only flushes, so the caller's stream stays open for further use.
     */
    public boolean closeStream = true;

    public TrackedOutputStream writer;

    public DocumentModel owner;

    public PageBounds pageSize;

    public AbstractStreamWriter() {
        super();
    }

    public AbstractStreamWriter(DocumentModel pdf, OutputStream output) {
        owner = pdf;
        writer = new TrackedOutputStream(new BufferedOutputStream(output));
    }

    // Keeps only the low byte of each character
    public static final byte[] toBytes(String text) {
        if (text == null) {
            return null;
        }
        // Each character becomes one byte, so a 5-character string gives a 5-byte array;
        // characters above 0xFF lose their high bits, for example U+0141 becomes 0x41.
        byte[] tmp = new byte[text.length()];
        for (int k = 0; k < tmp.length; ++k) {
            tmp[k] = (byte) text.charAt(k);
        }
        return tmp;
    }

    @Override
    public void setPageCount(int pageNumber) {}

    @Override
    public void open() {
        open = true;
    }

    @Override
    public boolean startNewPage() {
        // Reports false until open() has run, and false again after close().
        return open;
    }

    @Override
    public boolean setPageSize(PageBounds pageSize) {
        this.pageSize = pageSize;
        return true;
    }

    @Override
    public boolean setMargins(float llx, float lly, float urx, float ury) {
        return false;
    }

    @Override
    public boolean add(DocumentElement element) {
        return false;
    }

    @Override
    public void close() {
        open = false;
        try {
            // Flushing first pushes buffered bytes through even when the stream is left open.
            writer.flush();
            if (closeStream) writer.close();
        } catch (IOException ioe) {
            throw new UncheckedDocumentException(ioe);
        }
    }

    public boolean isFlushed() {
        return this.flushed;
    }

    public boolean getCloseStream() {
        return this.closeStream;
    }
}
