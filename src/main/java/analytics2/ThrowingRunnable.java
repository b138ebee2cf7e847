/*
 * Single-method task whose run may throw a TaskException to its caller.
 */
package analytics2;

public interface ThrowingRunnable {
    void run() throws TaskException;
}
