/*
 * Pairs a source type with a target type and hands out readers, writers and a single lazily built
 * resolver per handle; the static helpers only forward to the instance or its fields.
 */
package unnamed;

public final class ResultHandle {
    public final Resolver.SourceType source;
    public final Resolver.TargetType target;
    public Resolver cache;

    public ResultHandle(Resolver.SourceType source, Resolver.TargetType target) {
        this.source = source;
        this.target = target;
    }

    public static Resolver resolve(ResultHandle handle, HandleStore store) {
        return handle.getOrCreate(store);
    }


    public static Resolver.TargetType getTargetType(ResultHandle handle) {
        return handle.target;
    }

    public static Resolver.SourceType getSourceType(ResultHandle handle) {
        return handle.source;
    }

    public final HandleReader createReader() {
        // Without a target type no reader is made and null is returned.
        if (target == null) {
            return null;
        }
        return new ResultReader(this, null);
    }

    public final HandleWriter createWriter() {
        return new ResultWriter(this, null);
    }

    /**
     * Synchronized so that concurrent first calls build only one StoredResolver; later calls
     * return that one and ignore whatever store they pass.
     */
    public final synchronized Resolver getOrCreate(HandleStore store) {
        if (cache != null) {
            return cache;
        }
        return cache = new StoredResolver(store);
    }

}
