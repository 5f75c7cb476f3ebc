/*
 * Forwards the two strings of each C0 call, in the same order, to o on the delegate given at
 * construction.
 */
package unnamed;

public final class StringPairForwarder extends yd5 {
    public final m8 delegate;

    

    public StringPairForwarder(m8  delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void C0(String additionalInfo, String visualizedPairs) {
        delegate.o(additionalInfo, visualizedPairs);
    }
}
