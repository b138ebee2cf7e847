/*
 * Measures a cold start by reacting to activity lifecycle callbacks and writing time and memory
 * figures into a shared StartupTimer. Every resume records metrics under the resume keys. Every
 * created activity gets a one-shot global layout listener on its decor view. On that first layout,
 * the timer's observer is taken out of the ListenerRegistry, layout metrics are recorded, and
 * layoutComplete is set. If reportPending was already set, the cold-start report is sent at once.
 */
package analytics2;

import android.app.Activity;
import android.view.ViewTreeObserver;

public final class ColdStartObserver implements ListenerRegistry.LifecycleListener {
    public final StartupTimer tracker;

    public ColdStartObserver(StartupTimer tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onActivityStarted() {

    }

    @Override
    public final void onActivityResumed(Activity activity) {
        StartupTimer.recordMetrics(this.tracker, activity, "fl.resume.time", "fl.resume.runtime.memory", "fl.resume.system.memory");
    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityCreated(final Activity activity) {
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                ViewTreeObserver observer = activity.getWindow().getDecorView().getViewTreeObserver();
                // Removing the listener first means later layout passes of this window don't
                // record the layout metrics again.
                observer.removeOnGlobalLayoutListener(this);
                StartupTimer timer = ColdStartObserver.this.tracker;
                activity.getApplication();
                // The first layout ends the cold start, so stop receiving lifecycle callbacks
                if (timer.observer != null) {
                    ListenerRegistry registry = ListenerRegistry.getInstance();
                    ColdStartObserver registered = timer.observer;
                    // The registry's listeners collection is changed only while holding its own
                    // monitor.
                    synchronized (registry.listeners) {
                        registry.listeners.remove(registered);
                    }
                    timer.observer = null;
                }
                StartupTimer.recordMetrics(ColdStartObserver.this.tracker, activity, "fl.layout.time", "fl.layout.runtime.memory", "fl.layout.system.memory");
                ColdStartObserver.this.tracker.layoutComplete = true;
                // Reporting waits for both flags: whichever of layout completion or the report
                // request comes second triggers the send.
                if (ColdStartObserver.this.tracker.reportPending) {
                    ColdStartObserver.this.tracker.reportColdStartTime();
                }
            }
        });
    }
}
