/*
 * Wraps the given ua8 in a different event type for each of four callbacks (qb8, sb8, pb8 with the
 * throwable, rb8) and passes it to the inherited e1; the listener set from the constructor goes
 * straight to se6.
 */
package unnamed;

import java.util.Set;

public final class EventPublisher extends se6 implements nb8 {

    

    public EventPublisher( Set healthStatusListeners) {
        super(healthStatusListeners);
    }

    @Override
    public final void F0(final  ua8 serviceHealthStatus) {
        e1(new qb8(serviceHealthStatus));
    }

    @Override
    public final void P0(final  ua8 serviceHealthStatus) {
        e1(new sb8(serviceHealthStatus));
    }

    @Override
    public final void b0(final  ua8 servicesDownDetails, final Throwable t) {
        e1(new pb8(servicesDownDetails, t));
    }

    @Override
    public final void z(final  ua8 servicesDegradedDetails) {
        e1(new rb8(servicesDegradedDetails));
    }
}
