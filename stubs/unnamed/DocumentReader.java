/*
 * Stand-in for iText's PdfReader(String), the PDF password probe of FileListAdapter2's picker, which
 * is not served here. It opens the file with Apache PDFBox and throws PasswordException when the PDF
 * cannot be opened without a password; other read errors are IOExceptions.
 */
package unnamed;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.File;
import java.io.IOException;

public class DocumentReader {
    public DocumentReader(String path) throws IOException {
        try {
            // Unlike iText's PdfReader, keeps no document open.
            PDDocument.load(new File(path)).close();
        } catch (InvalidPasswordException e) {
            throw new PasswordException(e.getMessage());
        }
    }
}
