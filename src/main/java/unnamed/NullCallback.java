package unnamed;

/** Empty Callback Implementation. */
public final class NullCallback implements Callback {}
