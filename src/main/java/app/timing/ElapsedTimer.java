/*
 * Static helper that reports nanoseconds elapsed since this class was initialized.
 */
package app.timing;

public abstract class ElapsedTimer {

    public static final int unset = 0;

    /**
     * Captured once when the class initializes, so elapsedNanos counts from then.
     */
    public static final long startNanos = System.nanoTime();

    public static long elapsedNanos() {
        return System.nanoTime() - ElapsedTimer.startNanos;
    }
}
