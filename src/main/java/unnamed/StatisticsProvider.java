/*
 * Factory that builds a StatisticsHolder from a map, the default registry entry and a scheduler.
 */
package unnamed;

import java.util.Map;

public final class StatisticsProvider implements ProviderInterface {
    public final Provider mapProvider;
    public final Provider entryProvider;
    public final Provider schedulerProvider;

    public StatisticsProvider(Provider mapProvider, Provider entryProvider, Provider schedulerProvider) {
        this.mapProvider = mapProvider;
        this.entryProvider = entryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final StatisticsHolder get() {
        // Casts the map and scheduler providers to their concrete types, so other provider types
        // throw ClassCastException; each call builds a new holder.
        Map map = ((MapProvider) this.mapProvider).getMap();
        // Uses Registry.DEFAULT directly and checks it for null before use.
        RegistryEntry entry = Registry.DEFAULT;
        Preconditions.checkNotNull(entry);
        Scheduler scheduler = ((SchedulerProvider) this.schedulerProvider).get();
        return new StatisticsHolder(map, entry, scheduler);
    }
}
