/*
 * Abstract runnable event base that carries a public frame count for subclasses.
 */
package analytics2;

public abstract class BaseEvent extends SafeRunnable {

    public int frameCount;

}
