/*
 * Creates a DefaultInstanceHolder on the first getInstance call and returns that same shared
 * instance on later calls.
 */
package unnamed;

public abstract class InstanceHolder {
    public static InstanceHolder instance;

    public static InstanceHolder getInstance() {
        if (instance == null) {
            instance = new DefaultInstanceHolder();
        }
        return instance;
    }
}
