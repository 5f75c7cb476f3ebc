/*
 * Binds the premium screen in two levels. The outer binding finds the toolbar and its buttons in
 * the root, and ContentBinding finds the purchase and animation views under the view with id
 * premium_content. No lookup is checked, so each field holds whatever ViewFinder.findChildViewById
 * returned for its id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaria.manager.filedocumentmanager.R;

/**
 * Views of activity_get_premium and its content_get_premium include. The ids imgback, imgclose
 * and txtGetPreminum are the ones GetPremiumActivity.onClick switches on.
 */
public final class ActivityGetPremiumBinding {
    /**
     * Private, and read through getRoot.
     */
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final ImageView backButton;
    public final ImageView closeButton;
    public final ContentBinding premiumContent;

    public static final class ContentBinding {
        public final LinearLayout purchaseLayout;
        public final TextView purchaseButton;
        public final TextView termsText;
        public final LinearLayout premiumLayout;
        public final ConstraintLayout container;
        public final LottieAnimationView lottieView;

        /**
         * Searches only below the given root, the premium_content view.
         */
        public ContentBinding(View root) {
            purchaseLayout = ViewFinder.findChildViewById(root, R.id.purchase_layout);
            purchaseButton = ViewFinder.findChildViewById(root, R.id.txtGetPreminum);
            termsText = ViewFinder.findChildViewById(root, R.id.terms_text);
            premiumLayout = ViewFinder.findChildViewById(root, R.id.premium_layout);
            container = ViewFinder.findChildViewById(root, R.id.container);
            lottieView = ViewFinder.findChildViewById(root, R.id.lottie_view);
        }
    }

    public ActivityGetPremiumBinding(LinearLayout root) {
        rootView = root;
        toolbar = ViewFinder.findChildViewById(root, R.id.toolbar);
        backButton = ViewFinder.findChildViewById(root, R.id.imgback);
        closeButton = ViewFinder.findChildViewById(root, R.id.imgclose);
        // The include is found first and then searched, so the ids inside it are resolved within
        // that subtree.
        premiumContent = new ContentBinding(ViewFinder.findChildViewById(root, R.id.premium_content));
    }

    public static ActivityGetPremiumBinding inflate(LayoutInflater inflater) {
        // The inflated root must be a LinearLayout, or this cast throws.
        return new ActivityGetPremiumBinding((LinearLayout) inflater.inflate(R.layout.activity_get_premium, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
