/*
 * Provider that forwards each get call to the wrapped Repository's get.
 */
package unnamed;

public final class ServiceSupplier implements ProviderInterface {

    public final Repository source;

    public ServiceSupplier(Repository source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return source.get();
    }
}
