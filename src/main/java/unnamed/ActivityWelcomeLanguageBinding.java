package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.prilaria.manager.filedocumentmanager.R;

/**
 * Views of activity_welcome_language: c(inflater) inflates, b() is the root; b the content, c the
 * continue button, d the toolbar, e the title.
 */
public final class ActivityWelcomeLanguageBinding {
    private final LinearLayout rootView;
    public final ContentBinding b;
    public final Button c;
    public final Toolbar d;
    public final TextView e;

    /**
     * content_welcome_language: b the ad container, c the native ad, d the language list, f the
     * placeholder shown while the ad loads.
     */
    public static final class ContentBinding {
        public final FrameLayout b;
        public final NativeAdBinding c;
        public final RecyclerView d;
        public final ShimmerPlaceholderLayout f;

        public ContentBinding(View root) {
            b = ViewFinder.findChildViewById(root, R.id.ad_container);
            c = new NativeAdBinding(ViewFinder.findChildViewById(root, R.id.native_ad));
            d = ViewFinder.findChildViewById(root, R.id.recycler_view);
            f = ViewFinder.findChildViewById(root, R.id.ad_placeholder);
        }
    }

    /**
     * native_ad_language: g the NativeAdView holding ad_headline, ad_body, ad_call_to_action and
     * ad_icon.
     */
    public static final class NativeAdBinding {
        public final NativeAdView g;

        public NativeAdBinding(View root) {
            g = ViewFinder.findChildViewById(root, R.id.native_ad_view);
        }
    }

    public ActivityWelcomeLanguageBinding(LinearLayout root) {
        rootView = root;
        b = new ContentBinding(ViewFinder.findChildViewById(root, R.id.content));
        c = ViewFinder.findChildViewById(root, R.id.continue_button);
        d = ViewFinder.findChildViewById(root, R.id.toolbar);
        e = ViewFinder.findChildViewById(root, R.id.title);
    }

    public static ActivityWelcomeLanguageBinding c(LayoutInflater inflater) {
        return new ActivityWelcomeLanguageBinding((LinearLayout) inflater.inflate(R.layout.activity_welcome_language, null, false));
    }

    public LinearLayout b() {
        return rootView;
    }
}
