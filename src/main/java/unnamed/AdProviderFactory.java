/*
 * Provides the ad format from the configuration module: format type 3 yields REWARDED_INTERSTITIAL
 * and every other type yields REWARD_BASED_VIDEO_AD.
 */
package unnamed;

public final class AdProviderFactory implements ProviderFactory {
  public final DependencyProvider adProvider;

  public AdProviderFactory(DependencyProvider adProvider) {
    this.adProvider = adProvider;
  }

  @Override
  public final Object get() {
    AdFormat adFormat;
    // The provider must be an AdConfigurationModule, or this cast throws ClassCastException.
    if (((AdConfigurationModule) this.adProvider).getConfiguration().format.type == 3) {
      adFormat = AdFormat.REWARDED_INTERSTITIAL;
    }
    else {
      adFormat = AdFormat.REWARD_BASED_VIDEO_AD;
    }

    ProvisionChecks.checkNotNull(adFormat);
    return adFormat;
  }
}
