package unnamed;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Turns future completion into a flag on the reporter's target: true when the watched future
 * succeeds, false when it fails.
 */
public final class ResultHandler implements FutureListener {
    public final StatusReporter owner;

    public ResultHandler(StatusReporter owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Throwable error) {
        StatusReporter.getTarget(this.owner).setSucceeded(false);
    }

    @Override
    public final void onSuccess(@NullableDecl Object obj) {
        LoadResult result = (LoadResult) obj;
        StatusReporter.getTarget(this.owner).setSucceeded(true);
    }
}
