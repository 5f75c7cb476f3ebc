/*
 * Provider whose get returns a new SessionTracker built with fresh Options on each call;
 * getInstance delegates to a holder.
 */
package unnamed;

public final class SessionTrackerFactory implements ProviderFactory {
    public static SessionTrackerFactory getInstance() {
        return SessionTrackerFactoryHolder.getInstance();
    }

    @Override
    public final Object get() {
        return new SessionTracker(new Options());
    }
}
