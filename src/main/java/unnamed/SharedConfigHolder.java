/*
 * Holds one SharedConfig, created when the class loads, and returns it.
 */
package unnamed;

public final class SharedConfigHolder {
    public static final SharedConfig INSTANCE = new SharedConfig();

    public static SharedConfig getInstance() {
        return INSTANCE;
    }
}
