/*
 * Holds a single theme resource ID as a constant set when the class loads.
 */
package unnamed;

public final class ThemeResources {

    public static final int themeResId;

    static {
        themeResId = 2132017429;
    }
}
