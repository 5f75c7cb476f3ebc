/*
 * Returns 1 when the record's initData is set and 0 when it is null.
 */
package unnamed;

public final class ReadableChecker implements ReadableCheck {

    @Override
    public final int check(ReadableRecord readable) {
        return (readable.initData != null) ? 1 : 0;

    }

}
