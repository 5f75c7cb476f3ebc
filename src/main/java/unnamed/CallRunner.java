/*
 * Runs a service call and returns a pending task with no result value.
 */
package unnamed;

public interface CallRunner {
  PendingTask<Void> call(ServiceCall service);
}
