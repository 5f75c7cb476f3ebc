/*
 * Factory that builds a new ServiceRegistry from eleven providers on each get call. Each
 * provider's get runs once per registry, left to right in field order, and its result is cast to
 * the matching service type. A provider returning the wrong type therefore fails with
 * ClassCastException at that argument. Whether registries share service instances depends on the
 * providers.
 */
package unnamed;

public final class ServiceProvider implements InstanceFactory {
  public final InstanceProvider coreProvider;
  public final InstanceProvider settingsProvider;
  public final InstanceProvider networkProvider;
  public final InstanceProvider storageProvider;
  public final InstanceProvider sessionProvider;
  public final InstanceProvider configProvider;
  public final InstanceProvider tokenProvider;
  public final InstanceProvider eventProvider;
  public final InstanceProvider logProvider;
  public final InstanceProvider policyProvider;
  public final InstanceProvider authProvider;

  /**
   * Argument order must match the field order. Every parameter has the same type, so a swapped
   * pair compiles but sends the wrong service in and fails at the cast in get.
   */
  public ServiceProvider(
      InstanceProvider core,
      InstanceProvider settings,
      InstanceProvider network,
      InstanceProvider storage,
      InstanceProvider session,
      InstanceProvider config,
      InstanceProvider token,
      InstanceProvider event,
      InstanceProvider log,
      InstanceProvider policy,
      InstanceProvider auth) {
    coreProvider = core;
    settingsProvider = settings;
    networkProvider = network;
    storageProvider = storage;
    sessionProvider = session;
    configProvider = config;
    tokenProvider = token;
    eventProvider = event;
    logProvider = log;
    policyProvider = policy;
    authProvider = auth;
  }

  @Override
  public final Object get() {
    return new ServiceRegistry(
        (CoreService) coreProvider.get(),
        (SettingsService) settingsProvider.get(),
        (NetworkService) networkProvider.get(),
        (StorageService) storageProvider.get(),
        (SessionService) sessionProvider.get(),
        (ConfigService) configProvider.get(),
        (TokenService) tokenProvider.get(),
        (EventService) eventProvider.get(),
        (LogService) logProvider.get(),
        (PolicyService) policyProvider.get(),
        (AuthService) authProvider.get());
  }
}
