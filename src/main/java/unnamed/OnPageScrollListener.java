package unnamed;

/**
 * Told by PDFView whenever its position moves; positionOffset runs from 0 (first page) to 1 (last).
 */
public interface OnPageScrollListener {
    /**
     * A positionOffset of 0.5 means halfway between the first and last page.
     */
    void onPageScrolled(int page, float positionOffset);
}
