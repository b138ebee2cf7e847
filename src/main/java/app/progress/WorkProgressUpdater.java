/*
 * Implements ProgressUpdater with the work database and task executor passed to its constructor.
 * Its log tag is built once, with the Logger prefix.
 */
package app.progress;

import androidx.annotation.NonNull;
import androidx.work.impl.WorkDatabase;

import executor.TaskExecutor;
import work.Logger;
import work.ProgressUpdater;

public final class WorkProgressUpdater implements ProgressUpdater {

    public static final String TAG = Logger.tagWithPrefix("WorkProgressUpdater");

    public final WorkDatabase workDatabase;
    public final TaskExecutor taskExecutor;

    public WorkProgressUpdater(@NonNull WorkDatabase workDatabase,
                               @NonNull TaskExecutor taskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }
}
