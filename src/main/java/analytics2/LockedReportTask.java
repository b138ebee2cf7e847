/*
 * Runs one SessionManager.saveReport call while holding the owner's lock.
 */
package analytics2;

public final class LockedReportTask extends BaseTask {
    public final SessionManager owner;
    public final ReportData payload;

    public LockedReportTask(SessionManager sessionManager, ReportData payload) {
        this.owner = sessionManager;
        this.payload = payload;
    }

    @Override
    public final void execute() {
        owner.lock.lock();
        try {
            SessionManager.saveReport(this.owner, this.payload);
        } finally {
            owner.lock.unlock();
        }
    }
}
