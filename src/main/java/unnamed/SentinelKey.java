/*
 * KeyEquality whose equals and hashCode both throw NullPointerException whenever called.
 */
package unnamed;

public final class SentinelKey implements KeyEquality
{

    @Override
    public final boolean equals(Object o)
    {
        throw null;
    }

    @Override
    public final int hashCode()
    {
        throw null;
    }
}
