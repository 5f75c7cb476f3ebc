package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jsibbold.zoomage.ZoomageView;
import com.prilaria.manager.filedocumentmanager.R;

/**
 * The content part of the image viewer: c is the zoomable image, e the banner container and b the
 * banner layout inside it.
 */
public final class ContentSingleImageViewBinding {
    public final LinearLayout rootView;
    public final ZoomageView c;
    public final LinearLayout e;
    public final FrameLayout b;

    public ContentSingleImageViewBinding(LinearLayout rootView, ZoomageView c, LinearLayout e, FrameLayout b) {
        this.rootView = rootView;
        this.c = c;
        this.e = e;
        this.b = b;
    }

    public static ContentSingleImageViewBinding bind(View view) {
        int id = R.id.imageView;
        ZoomageView imageView = ViewFinder.findChildViewById(view, R.id.imageView);
        if (imageView != null) {
            id = R.id.bannerContainer;
            LinearLayout bannerContainer = ViewFinder.findChildViewById(view, R.id.bannerContainer);
            if (bannerContainer != null) {
                id = R.id.bannerLayout;
                FrameLayout bannerLayout = ViewFinder.findChildViewById(view, R.id.bannerLayout);
                if (bannerLayout != null) {
                    return new ContentSingleImageViewBinding((LinearLayout) view, imageView, bannerContainer, bannerLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
