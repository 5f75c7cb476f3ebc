/*
 * Action that passes the stored payload to a handler; the handler must be a PayloadHandler or the
 * cast throws.
 */
package unnamed;

public final class TargetConsumer implements ListenerAction {
    public final Payload target;

    public TargetConsumer(Payload target) {
        this.target = target;
    }

    @Override
    public final void invoke(Object handler) {
        ((PayloadHandler) handler).handle(target);
    }
}
