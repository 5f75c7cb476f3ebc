/*
 * Merges one FieldSet into another and returns the result. The destination itself is returned when
 * the source is empty or the destination is mutable, otherwise a mutable copy of it.
 */
package unnamed;

public final class FieldSetMerger {
    public static final Object merge(Object destination, Object source) {
        FieldSet destinationSet = (FieldSet) destination;
        FieldSet sourceSet = (FieldSet) source;

        FieldSet ret = destinationSet;
        // An empty source skips the merge, so even a read-only destination comes back as is.
        if (!sourceSet.isEmpty()) {
            // A read-only destination is copied before the merge
            if (!destinationSet.isMutable()) {
                ret = destinationSet.mutableCopy();
            }
            ret.mergeFrom(sourceSet);
        }

        return ret;
    }
}
