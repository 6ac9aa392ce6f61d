/*
 * Holds one process-wide static int counter, with no methods and no synchronization.
 */
package app.counter;

public class Counter {
    public static int count;
}
