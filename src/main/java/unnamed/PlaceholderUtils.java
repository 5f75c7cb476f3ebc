/*
 * Empty final class with no members, state or behavior.
 */
package unnamed;

public final class PlaceholderUtils {}
