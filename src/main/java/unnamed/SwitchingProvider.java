/*
 * Chooses at each get between two providers using the cache mode in the selector's config: 1 picks
 * the primary, any other nonzero mode the fallback, and 0 throws.
 */
package unnamed;

public final class SwitchingProvider implements ProviderInterface {
    public final ProviderRef primaryProvider;
    public final ProviderRef fallbackProvider;
    public final ProviderRef selector;

    public SwitchingProvider(ProviderRef primaryProvider, ProviderRef fallbackProvider, ProviderRef selector) {
        this.primaryProvider = primaryProvider;
        this.fallbackProvider = fallbackProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        ProviderRef providerRef;
        // The mode is read on every call, so a config change affects the next get; the selector
        // must be a SettingsSource.
        int mode = ((SettingsSource) this.selector).getConfig().cacheConfig.mode;
        if (mode == 0) {
            // throw null raises a NullPointerException, so mode 0 yields no provider.
            throw null;
        }
        // Mode 1 selects the primary provider, any other mode the fallback
        if (mode == 1) {
            providerRef = this.primaryProvider;
        } else {
            providerRef = this.fallbackProvider;
        }
        return ((DelegateProvider) providerRef).get();
    }
}
