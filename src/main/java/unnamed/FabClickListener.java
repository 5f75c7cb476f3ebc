package unnamed;

import android.view.View;

import com.prilaria.manager.filedocumentmanager.PDFViewActivity;

/**
 * The copy button of PDFViewActivity: copies the selected text.
 */
public class FabClickListener implements View.OnClickListener {
    public final PDFViewActivity activity;

    public FabClickListener(PDFViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Passes the tapped view on; copySelectedText decides what is copied.
        activity.copySelectedText(view);
    }
}
