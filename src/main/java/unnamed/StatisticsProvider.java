package unnamed;

import java.util.Map;

/**
 * Creates a new StatisticsHolder on each get() from a map, the default registry entry and a
 * scheduler.
 */
public final class StatisticsProvider implements ProviderInterface {
    public final Provider statsProvider;
    public final Provider schedulerProvider;
    public final Provider mapProvider;

    public StatisticsProvider(Provider statsProvider, Provider schedulerProvider, Provider mapProvider) {
        this.statsProvider = statsProvider;
        this.schedulerProvider = schedulerProvider;
        this.mapProvider = mapProvider;
    }

    @Override
    public final StatisticsHolder get() {
        Map map = ((MapProvider) this.statsProvider).getMap();
        RegistryEntry entry = Registry.DEFAULT;
        // Fails fast if Registry.DEFAULT is null, before the holder is built.
        Preconditions.checkNotNull(entry);
        Scheduler scheduler = ((SchedulerProvider) this.mapProvider).get();
        return new StatisticsHolder(map, entry, scheduler);
    }
}
