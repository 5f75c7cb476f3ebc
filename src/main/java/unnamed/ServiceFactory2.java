/*
 * Each create call builds a new ContextService from the stored provider's context; a provider that
 * is not a ContextProvider makes the cast throw.
 */
package unnamed;

public final class ServiceFactory2 implements ProviderInterface {
    public final Provider provider;

    public ServiceFactory2(final Provider provider) {
        this.provider = provider;
    }

    @Override
    public final ContextService create() {
        return new ContextService(((ContextProvider)this.provider).getContext());
    }
}
