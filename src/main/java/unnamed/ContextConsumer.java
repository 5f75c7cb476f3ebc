package unnamed;

public final class ContextConsumer implements ListenerCall {
    public final ErrorInfo sink;

    public ContextConsumer(ErrorInfo sink) {
        this.sink = sink;
    }

    @Override
    public final void invoke(Object target) {
        ((FailureListener) target).onFailure(sink);
    }
}
