/*
 * Creates one Singleton when the class initializes and returns that same object from every
 * getInstance call.
 */
package unnamed;

public final class SingletonHolder {
    public static final Singleton instance = new Singleton();

    public static Singleton getInstance() {
        return instance;
    }
}
