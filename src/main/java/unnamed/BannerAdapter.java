/*
 * Creates a banner ad manager for one fixed context, size, ad unit and request, with three ways to
 * produce it: through a remote service, through the local banner factory, or as a fallback that
 * logs the event and returns a new FallbackAdManager.
 */
package unnamed;

import android.content.Context;

public final class BannerAdapter extends AdManagerCall {
    public final AdRequestConfig adRequest;
    public final String adUnitId;
    public final BannerSize adSize;
    public final Context context;
    public final AdClientFactory adManager;

    public BannerAdapter(AdClientFactory adManager, Context context, BannerSize adSize, String adUnitId, AdRequestConfig adRequest)
    {
        super();
        this.adManager = adManager;
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
    }

    @Override
    public final Object getFallback() {
        AdClientFactory.logFallback(this.context, "banner");
        return new FallbackAdManager();
    }

    @Override
    public final Object callRemote(RemoteAdService service) {
        // The context is wrapped with WrappedObjects before the service call, and the size, ad
        // unit and request pass through as given.
        return service.newBannerAdManager(WrappedObjects.wrap(this.context), this.adSize, this.adUnitId, this.adRequest, 234310000);
    }

    @Override
    public final Object callLocal() {
        return AdClientFactory.getBannerFactory(this.adManager).createBannerAdManager(this.context, this.adSize, this.adUnitId, this.adRequest, 1);
    }
}
