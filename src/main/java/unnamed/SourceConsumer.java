/*
 * Gives each target a new Record2 built from the source's primary and secondary values, read when
 * accept runs; the target must be a Target.
 */
package unnamed;

public final class SourceConsumer implements Consumer {
    public final Source source;

    public SourceConsumer(Source source) {
        this.source = source;
    }

    @Override
    public final void accept(Object target) {
        ((Target) target).handleRecord(new Record2(source.getPrimaryValue(), source.getSecondaryValue()));
    }
}
