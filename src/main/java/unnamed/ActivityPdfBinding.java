package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ferfalk.simplesearchview.SimpleSearchViewNew;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilaria.manager.filedocumentmanager.R;
import com.soft.PDFView;

/**
 * The views of PDFViewActivity: activity_pdf, with the content_pdf include as content.
 */
public final class ActivityPdfBinding {
    public final View rootView;
    public final Toolbar toolbar;
    public final SimpleSearchViewNew searchView;
    public final FloatingActionButton fab;
    public final TextView titleView;
    public final FrameLayout mainContainer;
    public final Content content;

    public ActivityPdfBinding(View rootView) {
        this.rootView = rootView;
        this.toolbar = ViewFinder.findChildViewById(rootView, R.id.toolbar);
        this.searchView = ViewFinder.findChildViewById(rootView, R.id.searchView);
        this.fab = ViewFinder.findChildViewById(rootView, R.id.fab);
        this.titleView = ViewFinder.findChildViewById(rootView, R.id.titleView);
        this.mainContainer = ViewFinder.findChildViewById(rootView, R.id.mainContainer);
        this.content = new Content(ViewFinder.findChildViewById(rootView, R.id.content));
    }

    public static ActivityPdfBinding inflate(LayoutInflater inflater) {
        return new ActivityPdfBinding(inflater.inflate(R.layout.activity_pdf, null, false));
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * The views of content_pdf: status-bar spacer, the PDF view with its loading state, the ad container.
     */
    public static final class Content {
        public final View rootView;
        public final TextView statusBar;
        public final FrameLayout adContainer;
        public final TextView loadingText;
        public final ProgressBar progressBar;
        public final PDFView pdfView;

        public Content(View rootView) {
            this.rootView = rootView;
            this.statusBar = ViewFinder.findChildViewById(rootView, R.id.statusBar);
            this.adContainer = ViewFinder.findChildViewById(rootView, R.id.adContainer);
            this.loadingText = ViewFinder.findChildViewById(rootView, R.id.loadingText);
            this.progressBar = ViewFinder.findChildViewById(rootView, R.id.progressBar);
            this.pdfView = ViewFinder.findChildViewById(rootView, R.id.pdfView);
        }
    }
}
