/*
 * Factory that builds a DocumentService from a provided Context and AppConfig3.
 */
package unnamed;

import android.content.Context;

public final class DocumentServiceProvider implements ProviderInterface {
    public final ContextFactory module;
    public final Provider contextProvider;
    public final Provider configProvider;

    public DocumentServiceProvider(ContextFactory module, Provider contextProvider, Provider configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        AppConfig3 config = (AppConfig3) this.configProvider.get();
        // Each get() builds a new instance, and the third constructor argument is always null. The
        // casts throw ClassCastException if a provider returns another type.
        return new DocumentService(context, config, null);
    }
}
