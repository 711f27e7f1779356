/*
 * Supplies the current wall-clock time in epoch milliseconds through the Clock interface, from one
 * lazily created shared instance.
 */
package app.time;

public class SystemClock implements Clock {

    private static SystemClock instance = null;

    public static SystemClock getInstance() {
        if (instance == null) {
            instance = new SystemClock();
        }
        return instance;
    }

    private SystemClock() {}

    @Override
    public long currentMillis() {
        return System.currentTimeMillis();
    }
}
