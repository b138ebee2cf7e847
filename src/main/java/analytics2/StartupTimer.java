/*
 * Collects cold-start timings and memory use into a string map held by a single shared instance.
 * recordMetrics stores elapsed milliseconds since startNanos, plus heap and system memory used
 * above the saved baselines. reportColdStartTime logs the whole map as one event and then empties
 * it.
 */
package analytics2;

import android.app.ActivityManager;
import android.content.Context;

import java.util.HashMap;
import java.util.Objects;

public final class StartupTimer {
    public static StartupTimer instance;
    /**
     * This is set once when the class loads, so it marks the earliest point this class can
     * observe.
     */
    public static long processStartNanos = System.nanoTime();

    /**
     * When set, the layout callback sends the report as soon as layout completes.
     */
    public boolean reportPending = false;

    public boolean layoutComplete = false;

    public HashMap timings = new HashMap();
    public long startNanos;
    public long baseHeapBytes;
    public long baseSystemBytes;
    public ColdStartObserver observer;

    public static synchronized StartupTimer getInstance() {
        StartupTimer startupTimer;
        synchronized (StartupTimer.class) {
            if (instance == null) {
                instance = new StartupTimer();
            }
            startupTimer = instance;
        }
        return startupTimer;
    }

    public static void recordMetrics(StartupTimer timer, Context context,
                              String timeKey, String runtimeKey, String systemKey) {
        Objects.requireNonNull(timer);
        long currentTimeMillis = System.nanoTime();
        // Nanoseconds are converted to whole milliseconds, truncated, e.g. 1,534,900,000 ns
        // elapsed gives 1534.
        long startTimeMillis = (long) ((currentTimeMillis - timer.startNanos) / 1000000.0);

        Runtime sRuntime = Runtime.getRuntime();
        // Heap use is measured above the stored baseline and clamped at 0, so memory freed since
        // the baseline records 0, not a negative number.
        long usedHeapSize = (sRuntime.totalMemory() - sRuntime.freeMemory()) - timer.baseHeapBytes;
        if (usedHeapSize < 0) {
            usedHeapSize = 0;
        }

        ActivityManager.MemoryInfo sysMem = MemoryInfoProvider.getMemoryInfo(context);
        // System memory uses the same baseline subtraction and clamp, taken from total minus
        // available memory.
        long usedSysMemory = (sysMem.totalMem - sysMem.availMem) - timer.baseSystemBytes;
        if (usedSysMemory < 0) {
            usedSysMemory = 0;
        }

        // Values are stored as strings under the caller's keys, so a repeated key overwrites the
        // earlier figure.
        timer.timings.put(timeKey, Long.toString(startTimeMillis));
        timer.timings.put(runtimeKey, Long.toString(usedHeapSize));
        timer.timings.put(systemKey, Long.toString(usedSysMemory));
    }

    public final synchronized void reportColdStartTime() {
        // An empty map sends nothing, so a second call right after a report is a no-op.
        if (timings.isEmpty()) {
            return;
        }
        Objects.toString(timings);
        EventLogger.getInstance().logEvent("Flurry.ColdStartTime", timings);
        // Clearing after logging stops the same timings from being sent twice.
        this.timings.clear();
    }
}
