/*
 * Handles a click message from a WebView: it records the click signals from the message map,
 * resolves the click URL, passes it through ClickUrlTransform on the background executor and
 * reports the outcome to a ClickResultCallback for the same view.
 */
package unnamed;

import java.util.Map;

public final class ClickUrlListener implements ClickInjector {
    public final ClickScheduler scheduler;
    public final ClickContext clickContext;

    public ClickUrlListener(ClickContext clickContext, ClickScheduler scheduler) {
        this.clickContext = clickContext;
        this.scheduler = scheduler;
    }

    @Override
    public final void inject(Object message, Map map) {
        WebView view = (WebView) message;
        MessageHandlers.recordClickSignals(map, this.clickContext);
        String url = (String) map.get("");
        // Signals are already recorded when the URL is missing; only an error is logged.
        if (url == null) {
            AdLog.error("URL missing from click GMSG.");
        } else {
            FutureUtils.addCallback(FutureUtils.transformAsync(FluentResult.from(MessageHandlers.resolveClickUrl(view, url)), new ClickUrlTransform(this.scheduler), AdExecutors.background), new ClickResultCallback(view), AdExecutors.background);
        }
    }
}
