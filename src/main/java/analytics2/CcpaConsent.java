/*
 * Wraps one immutable integer consent status; Status exposes the codes 1, 2 and 3.
 */
package analytics2;

public final class CcpaConsent {
    public final int status;

    public CcpaConsent(int i) {
        this.status = i;
    }

    public static final class Status {
        public static final int[] codes = {1, 2, 3};
    }
}
