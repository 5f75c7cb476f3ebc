/*
 * Builds the app-open ad source, choosing between a plain direct source and a caching one. It
 * reads a flag to pick the primary or secondary settings and works out from them whether caching
 * is allowed. It wraps the direct source with a cache store, refresher and background executor
 * only when the preload count flag is positive and caching is either allowed or not required.
 */
package unnamed;

import android.content.Context;

public final class AppOpenAdManagerProvider implements InstanceFactory {
    public final InstanceProvider contextSupplier;
    public final InstanceProvider adLoaderSupplier;
    public final InstanceProvider adRequestSupplier;

    public AppOpenAdManagerProvider(InstanceProvider contextSupplier, InstanceProvider adLoaderSupplier, InstanceProvider adRequestSupplier) {
        this.contextSupplier = contextSupplier;
        this.adLoaderSupplier = adLoaderSupplier;
        this.adRequestSupplier = adRequestSupplier;
    }

    @Override
    public final AppOpenAdSource get() {
        ConfigFlag flagKey;
        Context context = (Context) this.contextSupplier.get();
        AdLoaderConfig adLoader = (AdLoaderConfig) this.adLoaderSupplier.get();
        CacheSetupFactory cacheSetupFactory = (CacheSetupFactory) this.adRequestSupplier.get();
        flagKey = ConfigFlags.USE_SECONDARY_SETTINGS;
        AppSettings settings;
        if (((Boolean) FlagRegistry.getInstance().getValue(flagKey)).booleanValue()) {
            settings = SdkServices.getInstance().getSettingsStore().getSecondarySettings();
        } else {
            settings = SdkServices.getInstance().getSettingsStore().getPrimarySettings();
        }
        // Stays false when the chosen settings are missing, so null settings count as caching not
        // allowed.
        boolean enableCache = false;
        if (settings != null && settings.isCachingAllowed()) {
            enableCache = true;
        }
        flagKey = ConfigFlags.APP_OPEN_PRELOAD_COUNT;
        // Example: with a preload count of 2, the caching requirement flag on and caching
        // disallowed, the code falls through to the direct source; with the requirement flag off
        // it builds the caching source regardless.
        if (((Integer) FlagRegistry.getInstance().getValue(flagKey)).intValue() > 0) {
            flagKey = ConfigFlags.PRELOAD_REQUIRES_CACHING;
            if (!((Boolean) FlagRegistry.getInstance().getValue(flagKey)).booleanValue() || enableCache) {
                AppOpenAdLoadListener loadCallbackListener = new AppOpenAdLoadListener();
                // The cache setup's config feeds both the refresher and the request key, so the
                // store and the refresher share one configuration.
                CacheSetup cacheSetup = cacheSetupFactory.create(AdFormat.AppOpen, context, adLoader, new LoadListenerAdapter(loadCallbackListener));
                return new CachingAppOpenAdSource(new AppOpenAdSourceWrapper(new DirectAppOpenAdSource()), new CacheRefresher(cacheSetup.config, SdkExecutors.BACKGROUND), cacheSetup.store, cacheSetup.config.getRequestInfo().key, SdkExecutors.BACKGROUND);
            }
        }
        return new DirectAppOpenAdSource();
    }
}
