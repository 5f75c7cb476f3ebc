package unnamed;

/**
 * Told by PDFView when the user scrolls; maxScroll is the offset of the end of the document.
 */
public interface OnScrollListener {
    void onScrollChanged(float positionOffset, float maxScroll);
}
