package unnamed;

/**
 * Told by PDFView, on the main thread, when a document has been opened.
 */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
