/*
 * Delivers the stored ErrorInfo to a target by casting it to FailureListener and calling
 * onFailure.
 */
package unnamed;

public final class ContextConsumer implements ListenerCall {
    public final ErrorInfo error;

    public ContextConsumer(ErrorInfo error) {
        this.error = error;
    }

    @Override
    public final void invoke(Object target) {
        ((FailureListener) target).onFailure(error);
    }
}
