package unnamed;

// Replaces any failure with a result of null.
public final class NullFallbackFunction implements AsyncTransform {
    public static final NullFallbackFunction INSTANCE = new NullFallbackFunction();

    @Override
    public final PendingResult apply(Object obj) {
        Throwable throwable = (Throwable) obj;
        return FutureUtils.immediateResult(null);
    }
}
