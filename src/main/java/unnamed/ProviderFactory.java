/*
 * Provider whose get builds a new ValueHolder on every call.
 */
package unnamed;

public final class ProviderFactory implements ProviderInterface {
    public final ObjectFactory factory;

    public ProviderFactory(ObjectFactory objectFactory) {
        this.factory = objectFactory;
    }

    @Override
    public final Object get() {
        return new ValueHolder();
    }
}
