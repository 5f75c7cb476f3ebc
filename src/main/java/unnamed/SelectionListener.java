package unnamed;

import com.prilaria.manager.filedocumentmanager.PDFViewActivity;

/**
 * Shows PDFViewActivity's copy button while PDFView has selected text.
 */
public class SelectionListener {
    public final PDFViewActivity activity;

    public SelectionListener(PDFViewActivity activity) {
        this.activity = activity;
    }

    /**
     * false hides the copy button again once the selection is cleared.
     */
    public void onSelection(boolean hasSelection) {
        activity.setFabVisible(hasSelection);
    }
}
