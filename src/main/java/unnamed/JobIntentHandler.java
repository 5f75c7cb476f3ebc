/*
 * Declares callbacks to handle an intent, finish a job with optional rescheduling, and decide
 * stopping.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobIntentHandler {
    void handleIntent(Intent intent);

    void finishJob(JobParameters jobParameters, boolean reschedule);

    boolean shouldStopJob(int i);
}
