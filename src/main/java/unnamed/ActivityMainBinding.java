package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;
import com.prilaria.manager.filedocumentmanager.R;

/**
 * Views of activity_main: the drawer, its content_main include (toolbar and main_app_config) and
 * the main_navigation panel inside the NavigationView.
 */
public final class ActivityMainBinding {
    public final DrawerLayout rootView;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final ContentMainBinding contentMain;
    public final NavigationBinding navigation;

    private ActivityMainBinding(DrawerLayout rootView) {
        this.rootView = rootView;
        this.drawerLayout = rootView;
        this.navigationView = ViewFinder.findChildViewById(rootView, R.id.nav_view);
        this.contentMain = new ContentMainBinding(ViewFinder.findChildViewById(rootView, R.id.content_main));
        this.navigation = new NavigationBinding(ViewFinder.findChildViewById(rootView, R.id.navigation));
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding((DrawerLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    public DrawerLayout getRoot() {
        return rootView;
    }

    /** content_main: the screen beside the drawer. */
    public static final class ContentMainBinding {
        public final CoordinatorLayout coordinatorLayout;
        public final Toolbar toolbar;
        public final TextView titleView;
        public final LottieAnimationView premiumButton;
        public final AppConfigBinding appConfig;

        ContentMainBinding(CoordinatorLayout rootView) {
            this.coordinatorLayout = rootView;
            this.toolbar = ViewFinder.findChildViewById(rootView, R.id.toolbar);
            this.titleView = ViewFinder.findChildViewById(rootView, R.id.title_view);
            this.premiumButton = ViewFinder.findChildViewById(rootView, R.id.premium_button);
            this.appConfig = new AppConfigBinding(ViewFinder.findChildViewById(rootView, R.id.app_config));
        }
    }

    /** main_app_config: the fragment container, the permission prompt and the banner slot. */
    public static final class AppConfigBinding {
        public final LinearLayout rootView;
        public final LinearLayout contentLayout;
        public final RelativeLayout permissionPrompt;
        public final LinearLayout bannerContainer;
        public final FrameLayout bannerLayout;
        public final PermissionBinding permissionBinding;

        AppConfigBinding(LinearLayout rootView) {
            this.rootView = rootView;
            this.contentLayout = ViewFinder.findChildViewById(rootView, R.id.content_layout);
            this.permissionPrompt = ViewFinder.findChildViewById(rootView, R.id.permission_prompt);
            this.bannerContainer = ViewFinder.findChildViewById(rootView, R.id.banner_container);
            this.bannerLayout = ViewFinder.findChildViewById(rootView, R.id.banner_layout);
            this.permissionBinding = new PermissionBinding(ViewFinder.findChildViewById(rootView, R.id.permission_binding));
        }
    }

    /** main_permission: the in-layout request shown after a refusal. */
    public static final class PermissionBinding {
        public final LinearLayout rootView;
        public final LinearLayout grantButton;

        PermissionBinding(LinearLayout rootView) {
            this.rootView = rootView;
            this.grantButton = ViewFinder.findChildViewById(rootView, R.id.grant_button);
        }
    }

    /** main_navigation: the drawer items. */
    public static final class NavigationBinding {
        public final LinearLayout fileView, allFiles, folderView, fileManager;
        public final LinearLayout imageToPdf, mergePdf, pdfToImage;
        public final LinearLayout settings, shareApp, privacy, rateApp, feedback;

        NavigationBinding(View rootView) {
            this.fileView = ViewFinder.findChildViewById(rootView, R.id.navigation_fileview);
            this.allFiles = ViewFinder.findChildViewById(rootView, R.id.navigation_recent_file);
            this.folderView = ViewFinder.findChildViewById(rootView, R.id.navigation_folderview);
            this.fileManager = ViewFinder.findChildViewById(rootView, R.id.nav_file_manager);
            this.imageToPdf = ViewFinder.findChildViewById(rootView, R.id.navigation_imgtopdf);
            this.mergePdf = ViewFinder.findChildViewById(rootView, R.id.navigation_merge_pdf);
            this.pdfToImage = ViewFinder.findChildViewById(rootView, R.id.navigation_pdftoimage);
            this.settings = ViewFinder.findChildViewById(rootView, R.id.navigation_settings);
            this.shareApp = ViewFinder.findChildViewById(rootView, R.id.navigation_shareapp);
            this.privacy = ViewFinder.findChildViewById(rootView, R.id.navigation_pv);
            this.rateApp = ViewFinder.findChildViewById(rootView, R.id.navigation_rateapp);
            this.feedback = ViewFinder.findChildViewById(rootView, R.id.navigation_feedback);
        }
    }
}
