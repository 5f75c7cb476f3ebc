/*
 * A FutureTask that carries a name, a background flag and a sequence number drawn from a counter
 * shared through TaskService, so tasks can be ordered with background tasks first, then lower
 * numbers before higher ones. Failures are logged through the owner's runtime logger before being
 * recorded.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PriorityTask extends FutureTask implements Comparable {
    public final String name;
    public final long sequenceNumber;
    public final boolean background;
    public final TaskService owner;

    public PriorityTask(TaskService owner, Runnable runnable, boolean background, String threadName) {
        super(runnable, null);
        this.owner = owner;
        Checks.notNull(threadName);
        this.sequenceNumber = TaskService.sequenceCounter().getAndIncrement();
        this.name = threadName;
        this.background = background;
        // Long.MAX_VALUE is the largest value a long can hold, so reaching it is logged as an
        // index overflow.
        if (this.sequenceNumber == Long.MAX_VALUE) {
            owner.runtime.getLogger().error().log("Tasks index overflow");
        }
    }

    public PriorityTask(TaskService owner, Callable callable, boolean background, String name) {
        super(callable);
        this.owner = owner;
        String threadName = "Task exception on worker thread";
        Checks.notNull(threadName);
        this.sequenceNumber = TaskService.sequenceCounter().getAndIncrement();
        this.name = threadName;
        this.background = background;
        if (this.sequenceNumber == Long.MAX_VALUE) {
            owner.runtime.getLogger().error().log("Tasks index overflow");
        }
    }

    @Override
    public final int compareTo(Object obj) {
        PriorityTask other = (PriorityTask) obj;
        if (this.background != other.background) {
            // Example: a background task numbered 9 compared with a foreground task numbered 3
            // gives -1, so it sorts first despite its larger number.
            return this.background ? -1 : 1;
        }
        if (this.sequenceNumber < other.sequenceNumber) {
            return -1;
        }
        // Reached only when both numbers are equal; the tie is logged as a warning and reported as
        // 0.
        if (this.sequenceNumber <= other.sequenceNumber) {
            this.owner.runtime.getLogger().warn().logValue("Two tasks share the same index. index", Long.valueOf(this.sequenceNumber));
            return 0;
        }
        return 1;
    }

    @Override
    public final void setException(Throwable th) {
        // Logged under the task name, then stored by FutureTask so that get rethrows it wrapped in
        // an ExecutionException.
        this.owner.runtime.getLogger().error().logValue(this.name, th);
        super.setException(th);
    }
}
