/*
 * Sends each progress notification to the listeners of the ListenerList through notifyListeners.
 * Enabled, visible, started, failed and completed calls are each wrapped in their own event
 * object. dispatchUpdate instead passes a lambda that casts each listener to ProgressListener and
 * calls its dispatchUpdate.
 */
package unnamed;

import java.util.Set;

public final class EventBroadcaster extends ListenerList implements ProgressListener
{
    public EventBroadcaster(Set listeners)
    {
        super(listeners);
    }

    @Override
    public final void dispatchEnabled(boolean enabled)
    {
        notifyListeners(new EnabledEvent(enabled));
    }

    @Override
    public final void dispatchStarted(UpdateInfo component)
    {
        notifyListeners(new StartEvent(component));
    }

    @Override
    public final void dispatchVisible(boolean visible)
    {
        notifyListeners(new VisibleEvent(visible));
    }

    @Override
    public final void dispatchFailed(UpdateInfo component)
    {
        notifyListeners(new ErrorEvent(component));
    }

    @Override
    public final void dispatchUpdate()
    {
        notifyListeners(listener -> ((ProgressListener)listener).dispatchUpdate());
    }

    @Override
    public final void dispatchCompleted(UpdateInfo component)
    {
        notifyListeners(new CompleteEvent(component));
    }
}
