/*
 * Runnable that, when run, installs a new error reporter on the request's service, reports the
 * captured error under a fixed label through that reporter, then hands the click URL to the
 * callback with a null second argument.
 */
package unnamed;

public final class AttributionRegistrationTask implements Runnable {
    @Override
    public final void run() {
        AttributionRequest task = this.task;

        AttributionService service = task.service;

        // The reporter is replaced before the report call below, so the report always goes through
        // the one created here.
        AttributionService.setErrorReporter(service, ErrorReporterFactory.create(AttributionService.getContext(service)));

        AttributionService.getErrorReporter(task.service).report(error, "AttributionReporting.registerSourceAndPingClickUrl");

        this.callback.onResult(clickUrl, null);

    }



    public final AttributionRequest task;

    public final Throwable error;

    public final UrlCallback callback;

    public final String clickUrl;

    public AttributionRegistrationTask(AttributionRequest task, Throwable error, UrlCallback callback, String clickUrl) {

        this.task = task;
        this.error = error;
        this.callback = callback;
        this.clickUrl = clickUrl;
    }

}
