package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.prilaria.manager.filedocumentmanager.R;

/**
 * The image viewer's views (layout activity_single_image_view): toolbar with the file name, and
 * the included content.
 */
public final class ActivitySingleImageViewBinding {
    public final LinearLayout rootView;
    public final ContentSingleImageViewBinding content;
    public final Toolbar toolbar;
    public final TextView fileName;

    public ActivitySingleImageViewBinding(LinearLayout rootView, ContentSingleImageViewBinding content, Toolbar toolbar, TextView fileName) {
        this.rootView = rootView;
        this.content = content;
        this.toolbar = toolbar;
        this.fileName = fileName;
    }

    public static ActivitySingleImageViewBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_single_image_view, null, false);
        int id = R.id.content;
        View content = ViewFinder.findChildViewById(view, R.id.content);
        if (content != null) {
            ContentSingleImageViewBinding contentBinding = ContentSingleImageViewBinding.bind(content);
            id = R.id.toolbar;
            Toolbar toolbar = ViewFinder.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                id = R.id.fileName;
                TextView fileName = ViewFinder.findChildViewById(view, R.id.fileName);
                if (fileName != null) {
                    return new ActivitySingleImageViewBinding((LinearLayout) view, contentBinding, toolbar, fileName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
