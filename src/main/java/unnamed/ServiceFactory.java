/*
 * Assembles a Service from a set of providers. Context, executor, analytics, database and clock
 * are read through each provider's get and cast to the expected type. Storage and settings come
 * from provide, after casting their providers to StorageSource and SettingsSource.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements ProviderInterface {

    public final Provider contextProvider;
    public final Provider storageProvider;
    public final Provider settingsProvider;
    public final Provider executorProvider;
    public final Provider analyticsProvider;
    public final Provider databaseProvider;
    public final Provider reporterProvider;
    public final Provider clockProvider;

    public ServiceFactory(Provider contextProvider, Provider storageProvider,
                   Provider settingsProvider, Provider executorProvider,
                   Provider analyticsProvider, Provider databaseProvider,
                   Provider reporterProvider, Provider clockProvider) {
        this.contextProvider = contextProvider;
        this.storageProvider = storageProvider;
        this.settingsProvider = settingsProvider;
        this.executorProvider = executorProvider;
        this.analyticsProvider = analyticsProvider;
        this.databaseProvider = databaseProvider;
        this.reporterProvider = reporterProvider;
        this.clockProvider = clockProvider;
    }

    /**
     * Every call resolves each provider again and builds a new Service, so nothing is cached
     * between calls.
     */
    @Override
    public final Object get() {
        final Context context = (Context) contextProvider.get();
        // These providers must also implement StorageSource and SettingsSource, or the casts throw
        // ClassCastException.
        final StorageItem storage = ((StorageSource) storageProvider).provide();
        final SettingsState settings = ((SettingsSource) settingsProvider).provide();
        final Executor executor = (Executor) executorProvider.get();
        final AnalyticsSink analytics = (AnalyticsSink) analyticsProvider.get();
        final DatabaseSource database = (DatabaseSource) databaseProvider.get();
        final Dependency reporter = new Dependency();
        final ClockSource clock = (ClockSource) clockProvider.get();
        return new Service(context, storage, settings, executor, analytics, database, reporter,
                clock);
    }
}
