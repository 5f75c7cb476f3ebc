package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.prilaria.manager.filedocumentmanager.R;

/**
 * Views of activity_welcome_language and its content_welcome_language include.
 */
public final class ActivityWelcomeLanguageBinding {
    private final LinearLayout rootView;
    public final ContentBinding content;
    public final Button continueButton;
    public final Toolbar toolbar;
    public final TextView title;

    /**
     * content_welcome_language: the ad container, the native ad, the language list and the
     * placeholder shown while the ad loads.
     */
    public static final class ContentBinding {
        public final FrameLayout adContainer;
        public final NativeAdBinding nativeAd;
        public final RecyclerView recyclerView;
        public final ShimmerFrameLayout adPlaceholder;

        public ContentBinding(View root) {
            adContainer = ViewFinder.findChildViewById(root, R.id.ad_container);
            nativeAd = new NativeAdBinding(ViewFinder.findChildViewById(root, R.id.native_ad));
            recyclerView = ViewFinder.findChildViewById(root, R.id.recycler_view);
            adPlaceholder = ViewFinder.findChildViewById(root, R.id.ad_placeholder);
        }
    }

    /**
     * native_ad_language: the NativeAdView holding ad_headline, ad_body, ad_call_to_action and
     * ad_icon.
     */
    public static final class NativeAdBinding {
        public final NativeAdView nativeAdView;

        public NativeAdBinding(View root) {
            nativeAdView = ViewFinder.findChildViewById(root, R.id.native_ad_view);
        }
    }

    public ActivityWelcomeLanguageBinding(LinearLayout root) {
        rootView = root;
        content = new ContentBinding(ViewFinder.findChildViewById(root, R.id.content));
        continueButton = ViewFinder.findChildViewById(root, R.id.continue_button);
        toolbar = ViewFinder.findChildViewById(root, R.id.toolbar);
        title = ViewFinder.findChildViewById(root, R.id.title);
    }

    public static ActivityWelcomeLanguageBinding inflate(LayoutInflater inflater) {
        return new ActivityWelcomeLanguageBinding((LinearLayout) inflater.inflate(R.layout.activity_welcome_language, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
