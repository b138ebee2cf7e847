/*
 * A BaseProvider typed for CcpaConsent values, passing the name CcpaProvider to its base
 * constructor.
 */
package analytics2;

public final class CcpaProvider extends BaseProvider<CcpaConsent> {

    public CcpaProvider() {
        super("CcpaProvider");
    }
}
