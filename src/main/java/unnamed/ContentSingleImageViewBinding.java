package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jsibbold.zoomage.ZoomageView;
import com.prilaria.manager.filedocumentmanager.R;

/**
 * The content part of the image viewer: the zoomable image, the banner container and the banner
 * layout inside it.
 */
public final class ContentSingleImageViewBinding {
    public final LinearLayout rootView;
    public final ZoomageView imageView;
    public final LinearLayout bannerContainer;
    public final FrameLayout bannerLayout;

    public ContentSingleImageViewBinding(LinearLayout rootView, ZoomageView imageView, LinearLayout bannerContainer, FrameLayout bannerLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.bannerContainer = bannerContainer;
        this.bannerLayout = bannerLayout;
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
