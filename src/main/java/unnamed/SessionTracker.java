/*
 * Tracks whether the app is in the foreground and when the current session started. It starts the
 * Options it holds once and registers itself as that object's listener. On a
 * background-to-foreground switch at a later clock time, it records a new start date. Once
 * started, it also sends a copy of that date to each subscriber returned by the Registry.
 */
package unnamed;

import android.content.Context;

import java.util.Collection;
import java.util.Date;

public final class SessionTracker implements ConsentListener {
    /**
     * Shared instance returned by getInstance, built with a new Options.
     */
    public static final SessionTracker DEFAULT = new SessionTracker(new Options());

    public final Observers observers = new Observers();

    public final Options config;
    public boolean started;
    public boolean foreground;
    public Date startDate;

    public SessionTracker(Options config) {
        this.config = config;
    }

    public static SessionTracker getInstance() {
        return DEFAULT;
    }

    @Override
    public final void setForeground(boolean isForeground) {

        // Only a false-to-true change counts, so repeated true calls keep the first date.
        if (!foreground && isForeground) {
            Date currentDate = new Date();

            // no start date (not started) or current date is after previous one
            if (startDate == null || currentDate.after(startDate)) {
                this.startDate = currentDate;

                // Before init has run, the date is still recorded but no subscriber is told.
                if (started) {
                    for (Subscriber subscriber : (Collection<Subscriber>) Registry.getInstance().getSubscribers()) {
                        subscriber.getListener().onStartDate(getStartDate());
                    }
                }
            }
        }

        this.foreground = isForeground;
    }

    public final Date getStartDate() {
        // Returns a copy, so callers cannot change the stored date.
        return startDate != null ? (Date) startDate.clone() : null;
    }

    /**
     * Runs only once; later calls do nothing. It sets this object as the Options listener before
     * start, then copies config.foreground so the first setForeground call compares against it.
     */
    public final void init(Context context) {
        if (!started) {
            config.init(context);
            config.setListener(this);
            config.start();
            this.foreground = config.foreground;
            this.started = true;
        }
    }
}
