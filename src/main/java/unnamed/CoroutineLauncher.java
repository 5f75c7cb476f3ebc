/*
 * Starts a coroutine in a new context built from the scope and the given context, and returns its
 * deferred job. The $default variant fills omitted arguments according to a bit mask.
 */
package unnamed;

public final class CoroutineLauncher {
  public static final <T> DeferredResult<T> startCoroutine(JobScope scope, JobContext context, StartMode start, SuspendBlock<? super JobScope, ? super ResumeHandle<? super T>, ? extends Object> block) {
    JobContext newContext = ContextUtil.newContext(scope, context);
    DeferredJob job;
    // Lazy start modes get a LazyDeferredJob holding the block; all other modes get a plain
    // DeferredJob, which start then runs according to the mode.
    if (start.isLazy()) {
      job = new LazyDeferredJob<>(newContext, block);
    } else {
      job = new DeferredJob<>(newContext, true);
    }
    job.start(start, job, block);
    return job;
  }

  public static DeferredResult startCoroutine$default(JobScope scope, JobContext context, StartMode start, SuspendBlock block, int mask, Object unused) {
    // Bit 1 of mask substitutes the empty context and bit 2 the DEFAULT start mode; mask 3
    // replaces both. The call goes to Coroutines.startCoroutine.
    return Coroutines.startCoroutine(scope, (mask & 1) != 0 ? EmptyJobContext.INSTANCE : context, (mask & 2) != 0 ? StartMode.DEFAULT : start, block);
  }
}
