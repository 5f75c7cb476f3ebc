package unnamed;

/**
 * Each call to get creates a new ContextualService from the provided dependency and the shared
 * background executor.
 */
public final class ContextualFactory implements InstanceFactory {
    public final InstanceProvider dependencyProvider;
    public final InstanceProvider executorSupplier;

    public ContextualFactory(InstanceProvider dependencyProvider, InstanceProvider executorSupplier) {
        this.dependencyProvider = dependencyProvider;
        this.executorSupplier = executorSupplier;
    }

    @Override
    public final Object get() {
        ContextDependency dependency = (ContextDependency) dependencyProvider.get();
        // The service always runs on the shared background executor, which is null-checked before
        // use.
        Executor2 executor = SdkExecutors.BACKGROUND;
        NullChecks.checkNotNull(executor);
        return new ContextualService(dependency, executor);
    }
}
