package unnamed;

import com.prilaria.manager.filedocumentmanager.PDFViewActivity;

/**
 * The link handler given to PDFView. The stand-in PDFView draws no links, so it is only kept.
 */
public class PageLinkHandler {
    /**
     * Only kept: no code in this class uses it.
     */
    public final PDFViewActivity activity;

    public PageLinkHandler(PDFViewActivity activity) {
        this.activity = activity;
    }
}
