// Stand-in for the document classes of a PDF renderer library (PdfiumCore's PdfDocument), which is
// not served here: only the nested Meta and Bookmark that PDFViewActivity uses. com.soft.PDFView
// fills them from Apache PDFBox.
package com.mega;

import java.util.ArrayList;
import java.util.List;

public class PdfDocument {

    /**
     * The document's metadata; nothing of it is read.
     */
    public static class Meta {
    }

    /**
     * An outline entry; getChildren() gives its children and hasChildren() tells whether it has any.
     */
    public static class Bookmark {
        public final List<Bookmark> children = new ArrayList<>();

        public List<Bookmark> getChildren() {
            return children;
        }

        public boolean hasChildren() {
            return !children.isEmpty();
        }
    }
}
