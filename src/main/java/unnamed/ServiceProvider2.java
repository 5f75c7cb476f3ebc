/*
 * Dependency provider that builds a new AdServiceClient on every get call, drawing most
 * collaborators from the injected providers at that moment. The context and version info come from
 * module getters, the clock from SystemClockSource.getInstance() and storage from a fresh
 * LocalStorage.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceProvider2 implements ProviderFactory {
    public final DependencyProvider appProvider;
    public final DependencyProvider contextProvider;
    public final DependencyProvider signalCollectorProvider;
    public final DependencyProvider eventReporterProvider;
    public final DependencyProvider executorProvider;
    public final DependencyProvider configProvider;
    public final DependencyProvider clockProvider;
    public final DependencyProvider storageProvider;
    public final DependencyProvider taskSchedulerProvider;
    public final DependencyProvider consentStateProvider;
    public final DependencyProvider requestTrackerProvider;

    /**
     * The parameters arrive in a different order from the field declarations; callers must follow
     * this constructor order, because all of them share one type and the compiler cannot catch a
     * swap.
     */
    public ServiceProvider2(DependencyProvider contextProvider, DependencyProvider executorProvider, DependencyProvider configProvider, DependencyProvider appProvider, DependencyProvider clockProvider, DependencyProvider storageProvider, DependencyProvider signalCollectorProvider, DependencyProvider eventReporterProvider, DependencyProvider taskSchedulerProvider, DependencyProvider consentStateProvider, DependencyProvider requestTrackerProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.appProvider = appProvider;
        this.clockProvider = clockProvider;
        this.storageProvider = storageProvider;
        this.signalCollectorProvider = signalCollectorProvider;
        this.eventReporterProvider = eventReporterProvider;
        this.taskSchedulerProvider = taskSchedulerProvider;
        this.consentStateProvider = consentStateProvider;
        this.requestTrackerProvider = requestTrackerProvider;
    }

    @Override
    public final Object get() {
        // contextProvider and appProvider must be a ContextModule and an AppInfoModule, or the
        // casts throw ClassCastException; each other provider's get result is cast to the type the
        // client expects.
        return new AdServiceClient(((ContextModule) this.contextProvider).getContext(), (Executor) this.executorProvider.get(), (AdConfig) this.configProvider.get(), ((AppInfoModule) this.appProvider).getVersionInfo(), SystemClockSource.getInstance(), new LocalStorage(), (SignalCollector) this.signalCollectorProvider.get(), (EventReporter) this.eventReporterProvider.get(), (TaskScheduler) this.taskSchedulerProvider.get(), (ConsentState) this.consentStateProvider.get(), (RequestTracker) this.requestTrackerProvider.get());
    }
}
