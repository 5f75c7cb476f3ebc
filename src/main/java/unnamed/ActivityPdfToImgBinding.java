package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.manager.filedocumentmanager.R;

/**
 * The PDF to images screen (layout activity_pdf_to_img): toolbar, the button that picks a PDF, the
 * folder the images went to, the grid of page thumbnails and the loading view.
 */
public final class ActivityPdfToImgBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final Button selectPdf;
    public final TextView outputFolder;
    public final RecyclerView pageGrid;
    public final LoadingBinding loading;

    public ActivityPdfToImgBinding(LinearLayout rootView, Toolbar toolbar, Button selectPdf, TextView outputFolder, RecyclerView pageGrid, LoadingBinding loading) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.selectPdf = selectPdf;
        this.outputFolder = outputFolder;
        this.pageGrid = pageGrid;
        this.loading = loading;
    }

    public static ActivityPdfToImgBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_pdf_to_img, null, false);
        int[] ids = {R.id.toolbar, R.id.select_pdf, R.id.output_folder, R.id.page_grid, R.id.loading};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new ActivityPdfToImgBinding((LinearLayout) view, (Toolbar) views[0], (Button) views[1], (TextView) views[2], (RecyclerView) views[3], LoadingBinding.bind(views[4]));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
