/*
 * Builds a PngProto, starting from PngProto's default instance and writing into the instance held
 * by ProtoBuilder; each setter calls copyOnWrite before writing and returns this, so calls can be
 * chained.
 */
package unnamed;

public final class PngBuilder extends ProtoBuilder
        implements
        PngProtoOrBuilder {

    public PngBuilder() {
        super(PngProto.getDefaultInstance());
    }

    public PngBuilder(BuilderToken token) {
        super(PngProto.getDefaultInstance());
    }

    public final PngBuilder setPayload(ByteData value) {
        copyOnWrite();
        PngProto.setPayload((PngProto) instance, value);
        return this;
    }

    public final PngBuilder setPngMime(String value) {
        copyOnWrite();
        PngProto.setMimeType((PngProto) instance, "image/png");
        return this;
    }

    public final PngBuilder setEncoding(int value) {
        copyOnWrite();
        PngProto.setEncoding((PngProto) instance, 2);
        return this;
    }
}
