/*
 * Reads the "action" entry of params and pauses or resumes the target, which must be an AdWebView
 * or the cast throws; any other action, or none, does nothing.
 */
package unnamed;

import java.util.Map;

public final class PlaybackActionHandler implements ClickInjector {
    @Override
    public final void inject(Object target, Map params) {
        PausableView view = (AdWebView) target;
        String action = (String) params.get("action");
        if ("pause".equals(action)) {
            view.pause();
        } else if ("resume".equals(action)) {
            view.resume();
        }
    }
}
