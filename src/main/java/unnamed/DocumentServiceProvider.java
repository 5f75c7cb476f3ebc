package unnamed;

import android.content.Context;

/**
 * Builds a new DocumentService on every get() from the context and config providers. The stored
 * module is not read here.
 */
public final class DocumentServiceProvider implements ProviderInterface {
    public final ContextFactory module;
    public final Provider payloadProvider;
    public final Provider provider;

    public DocumentServiceProvider(ContextFactory module, Provider context, Provider limitedCallable) {
        this.module = module;
        this.payloadProvider = context;
        this.provider = limitedCallable;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.payloadProvider.get();
        AppConfig3 config = (AppConfig3) this.provider.get();
        return new DocumentService(context, config, null);
    }
}
