package unnamed;

import com.google.android.gms.ads.AdView;

/**
 * A banner made by AdManager.createBannerAd, following its screen's pause, resume and destroy.
 */
public class BannerAdView {
    public final AdView adView;

    public BannerAdView(AdView adView) {
        this.adView = adView;
    }

    public void pause() {
        adView.pause();
    }

    public void resume() {
        adView.resume();
    }

    public void destroy() {
        adView.destroy();
    }
}
