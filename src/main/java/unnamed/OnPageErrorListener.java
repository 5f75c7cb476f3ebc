package unnamed;

/**
 * For a page of an opened document that cannot be shown.
 */
public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
