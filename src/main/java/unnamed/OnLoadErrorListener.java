package unnamed;

/**
 * Told by PDFView, on the main thread, when a document cannot be opened.
 */
public interface OnLoadErrorListener {
    void onError(Throwable t);
}
