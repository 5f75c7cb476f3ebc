/*
 * Provider that gets a SetSource from the wrapped provider, builds a set through
 * SetModule.provideSet, and rejects a null result before returning the set.
 */
package unnamed;

import java.util.Set;

public final class SetSupplier implements ProviderInterface {
    public final SetModule module;
    public final Provider provider;

    public SetSupplier(SetModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Set set = SetModule.provideSet((SetSource) provider.get());
        Preconditions.checkNotNull(set);
        return set;
    }
}
