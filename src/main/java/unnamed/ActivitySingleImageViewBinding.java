package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.prilaria.manager.filedocumentmanager.R;

/**
 * The image viewer's views in the one-letter form its activity uses: c(inflater) inflates, b()
 * is the root, d the toolbar, e the file name and b the included content.
 */
public final class ActivitySingleImageViewBinding {
    public final LinearLayout rootView;
    public final ContentSingleImageViewBinding b;
    public final Toolbar d;
    public final TextView e;

    public ActivitySingleImageViewBinding(LinearLayout rootView, ContentSingleImageViewBinding b, Toolbar d, TextView e) {
        this.rootView = rootView;
        this.b = b;
        this.d = d;
        this.e = e;
    }

    public static ActivitySingleImageViewBinding c(LayoutInflater inflater) {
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

    public LinearLayout b() {
        return rootView;
    }
}
