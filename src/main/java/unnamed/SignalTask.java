/*
 * Pairs an int slot with a JsonTask handle.
 */
package unnamed;

public interface SignalTask {
    int getSlot();

    JsonTask getHandle();
}
