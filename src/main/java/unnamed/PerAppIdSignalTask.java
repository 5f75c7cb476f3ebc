/*
 * Collects an identifier signal on the given executor and hands back its future; each step is
 * gated by remote flags read at run time and by whether the settings mark the collection as
 * restricted. The callable fetches an app ID and a second ID when each is enabled for the current
 * restriction state, may reset the second ID for older config versions, and turns an IOException
 * into a reported error plus a bare signal.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class PerAppIdSignalTask implements SignalTask {
    public final Context context;
    public final Executor2 executor;
    public final SignalSettings settings;
    public final SignalConfig config;

    public PerAppIdSignalTask(Context context, Executor2 executor, SignalSettings settings, SignalConfig config) {
        this.context = context;
        this.executor = executor;
        this.settings = settings;
        this.config = config;
    }

    @Override
    public final int getTaskId() {
        // Fixed identifier that this signal task reports for itself.
        return 53;
    }

    @Override
    public final SignalFuture startSignalCollection() {
        Callable<AppIdSignal> callable = () -> {
            try {
                Context context = this.context;
                boolean restricted = this.settings.isRestricted();
                IdResult appIdResult = new IdResult();
                IdResult secondIdResult = new IdResult();
                boolean primaryFlag = true;
                // A restricted run with restricted signals disabled returns a bare signal at once,
                // before any provider is touched.
                if (restricted && !((Boolean) Flags.get().getValue(FlagDefinitions.RESTRICTED_SIGNAL_ENABLED)).booleanValue()) {
                    return new AppIdSignal(true);
                }
                if ((!restricted && ((Boolean) Flags.get().getValue(FlagDefinitions.APP_ID_SIGNAL_ENABLED)).booleanValue())
                        || (restricted && ((Boolean) Flags.get().getValue(FlagDefinitions.RESTRICTED_APP_ID_SIGNAL_ENABLED)).booleanValue())) {
                    // When neither condition holds, appIdResult stays the empty IdResult created
                    // above; the timeout comes from a flag and the scope from the device settings.
                    appIdResult = AppIdProvider.getInstance(context).fetch(((Long) Flags.get().getValue(FlagDefinitions.APP_ID_TIMEOUT)).longValue(), AdRuntime.instance().getDeviceSettings().useAppScope());
                }
                // The reset runs before any fetch and ignores the restriction state, so a config
                // version below the minimum resets the second ID even when its signal is off.
                if (((Boolean) Flags.get().getValue(FlagDefinitions.SECOND_ID_RESET_ENABLED)).booleanValue() && this.config.version < ((Integer) Flags.get().getValue(FlagDefinitions.SECOND_ID_MIN_VERSION)).intValue()) {
                    SecondIdProvider.getInstance(context).reset();
                }
                boolean secondaryFlag;
                if ((!restricted && ((Boolean) Flags.get().getValue(FlagDefinitions.SECOND_ID_SIGNAL_ENABLED)).booleanValue())
                        || (restricted && ((Boolean) Flags.get().getValue(FlagDefinitions.RESTRICTED_SECOND_ID_SIGNAL_ENABLED)).booleanValue())) {
                    SecondIdProvider provider = SecondIdProvider.getInstance(context);
                    // Example: version 3 with a minimum of 5 skips the fetch, leaving an empty
                    // secondIdResult and primaryFlag true, while secondaryFlag still comes from
                    // the provider.
                    if (this.config.version >= ((Integer) Flags.get().getValue(FlagDefinitions.SECOND_ID_MIN_VERSION)).intValue()) {
                        secondIdResult = provider.fetch(((Long) Flags.get().getValue(FlagDefinitions.SECOND_ID_TIMEOUT)).longValue(), AdRuntime.instance().getDeviceSettings().useAppScope());
                        primaryFlag = provider.isPrimaryEnabled();
                    }
                    secondaryFlag = provider.isSecondaryEnabled();
                } else {
                    // With the second-ID signal off for this restriction state, both flags default
                    // to true.
                    primaryFlag = true;
                    secondaryFlag = true;
                }
                return new AppIdSignal(appIdResult, secondIdResult, primaryFlag, secondaryFlag, restricted);
            } catch (IOException e) {
                AdRuntime.instance().reportError(e, "PerAppIdSignal");
                // The error path reuses the single-argument form and reads the restriction setting
                // again.
                return new AppIdSignal(this.settings.isRestricted());
            }
        };
        return this.executor.submit(callable);
    }
}
