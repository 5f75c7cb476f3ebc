/*
 * Builds a new SourceRequest on each get call from four providers. The string and source providers
 * are cast to their value-provider types and read through getValue, while the config and options
 * results are cast from get. A provider of another type makes the cast throw ClassCastException.
 */
package unnamed;

public final class FactoryProvider implements InstanceFactory {
    public final InstanceProvider stringProvider;
    public final InstanceProvider configProvider;
    public final InstanceProvider sourceProvider;
    public final InstanceProvider optionsProvider;

    public FactoryProvider(InstanceProvider stringProvider, InstanceProvider configProvider, InstanceProvider sourceProvider, InstanceProvider optionsProvider) {
        this.stringProvider = stringProvider;
        this.configProvider = configProvider;
        this.sourceProvider = sourceProvider;
        this.optionsProvider = optionsProvider;
    }

    @Override
    public final Object get() {
        return new SourceRequest(((StringValueProvider) this.stringProvider).getValue(), (Config) this.configProvider.get(), ((SourceValueProvider) this.sourceProvider).getValue(), (Options) this.optionsProvider.get());
    }
}
