package unnamed;

public final class FieldSetMerger {
    public static final Object merge(Object obj, Object obj2) {
        FieldSet set_a = (FieldSet) obj;
        FieldSet set_b = (FieldSet) obj2;

        FieldSet ret = set_a;
        if (!set_b.isEmpty()) {
            // Make `set_a` view a writable field set
            if (!set_a.isMutable()) {
                ret = set_a.mutableCopy();
            }
            ret.mergeFrom(set_b);
        }

        return ret;
    }
}
