package unnamed;

/**
 * Told by PDFView when the shown page changes; page is zero-based.
 */
public interface OnPageChangeListener {
    /**
     * page runs from 0 to pageCount - 1.
     */
    void onPageChanged(int page, int pageCount);
}
