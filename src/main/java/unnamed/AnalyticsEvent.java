/*
 * Carries one analytics event as name, origin, parameter Bundle and timestamp, and converts it to
 * and from MeasurementEvent. toEvent wraps a new Bundle built from this one rather than handing
 * over this object's Bundle.
 */
package unnamed;

import android.os.Bundle;

public final class AnalyticsEvent {
    public final String name;
    public final String origin;
    public final Bundle params;
    public final long timestamp;

    public AnalyticsEvent(String name, String origin, Bundle params, long timestamp) {
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.timestamp = timestamp;
    }

    public static AnalyticsEvent fromEvent(MeasurementEvent event) {
        return new AnalyticsEvent(event.name, event.origin, event.params.toBundle(), event.timestamp);
    }

    public final MeasurementEvent toEvent() {
        // MeasurementEvent's constructor takes params before origin, the reverse of this class's
        // order.
        return new MeasurementEvent(this.name, new EventParams(new Bundle(this.params)), this.origin, this.timestamp);
    }

    @Override
    public final String toString() {
        return "origin=" + this.origin + ",name=" + this.name + ",params=" + this.params.toString();
    }
}
