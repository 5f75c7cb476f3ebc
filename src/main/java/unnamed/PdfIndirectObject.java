/*
 * Represents a numbered PDF indirect object. It is written as the number and generation, " obj\n",
 * the value's own output, and "\nendobj\n". Creating one with a document whose writer is non-null
 * calls setOffset on that writer with the number and generation. toReference builds a reference
 * from the value's name and the same two numbers.
 */
package unnamed;

import java.io.OutputStream;

public class PdfIndirectObject {
    public static final byte[] objFooter;
    public static final byte[] objHeader;
    public static final int overheadLength;
    
    static {
        objHeader = ByteUtils.toBytes(" obj\n");
        objFooter = ByteUtils.toBytes("\nendobj\n");
        // The header has 5 bytes and the footer 8, so the fixed overhead around each object is 13
        // bytes.
        overheadLength = PdfIndirectObject.objHeader.length + PdfIndirectObject.objFooter.length;
    }
    
    public PdfDocument document;
    public int generation;
    public int objectNumber;
    public PdfObject value;
    
    public PdfIndirectObject(final int objectNumber, final int generation, final PdfObject value, final PdfDocument document) {
        super();
        this.document = document;
        this.objectNumber = objectNumber;
        this.generation = generation;
        this.value = value;
        PdfWriter writer = null;
        if (document != null) {
            writer = document.getWriter();
        }
        // Without a document or writer, no offset is recorded.
        if (writer != null) {
            writer.setOffset(objectNumber, generation);
        }
    }
    
    public PdfIndirectObject(final int objectNumber, final PdfObject pdfObject, final PdfDocument pdfDocument) {
        // The generation defaults to 0.
        this(objectNumber, 0, pdfObject, pdfDocument);
    }
    
    public PdfIndirectObject(final PdfReference pdfReference, final PdfObject pdfObject, final PdfDocument pdfDocument) {
        this(pdfReference.getObjectNumber(), pdfReference.getGeneration(), pdfObject, pdfDocument);
    }
    
    /**
     * value must be non-null here and in writeTo, since both call methods on it.
     */
    public PdfReference toReference() {
        return new PdfReference(this.value.getName(), this.objectNumber, this.generation);
    }
    
    public void writeTo(final OutputStream outputStream) {
        try {
            outputStream.write(ByteUtils.toBytes(String.valueOf(this.objectNumber)));
            // 32 is the ASCII space between number and generation, so object 12 generation 0
            // starts as "12 0 obj\n".
            outputStream.write(32);
            outputStream.write(ByteUtils.toBytes(String.valueOf(this.generation)));
            outputStream.write(PdfIndirectObject.objHeader);
            this.value.write(this.document, outputStream);
            outputStream.write(PdfIndirectObject.objFooter);
        } catch (Throwable thrown) {
            // Any failure, checked exceptions included, propagates unchanged; the throw keyword
            // only lets the method end without a return.
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public String toString() {
        // Produces, for example, "12 0 R: <value>", or "null" in place of a missing value.
        final StringBuffer sb = new StringBuffer();
        sb.append(this.objectNumber).append(' ').append(this.generation).append(" R: ");
        sb.append(this.value != null ? this.value.toString() : "null");
        return sb.toString();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
