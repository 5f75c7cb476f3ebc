/*
 * Builder for a record of five long values. Both constructors start from the record's default
 * instance. Each setter calls ensureMutable, writes its value into the builder's instance through
 * the record's static setter, and returns the builder for chaining.
 */
package unnamed;

public final class LongValuesRecordBuilder extends ProtoBuilder implements ProtoMessageOrBuilder {
    public LongValuesRecordBuilder(ConstructorMarker marker) {
        super(LongValuesRecord.getDefaultInstance());
    }

    public final LongValuesRecordBuilder setFifthValue(long value) {
        // Every setter here follows this order: ensureMutable first, then the write.
        ensureMutable();
        LongValuesRecord.setFifthValue((LongValuesRecord) this.instance, value);
        return this;
    }

    public final LongValuesRecordBuilder setSecondValue(long value) {
        ensureMutable();
        LongValuesRecord.setSecondValue((LongValuesRecord) this.instance, value);
        return this;
    }

    public final LongValuesRecordBuilder setFirstValue(long value) {
        ensureMutable();
        LongValuesRecord.setFirstValue((LongValuesRecord) this.instance, value);
        return this;
    }

    public final LongValuesRecordBuilder setThirdValue(long value) {
        ensureMutable();
        LongValuesRecord.setThirdValue((LongValuesRecord) this.instance, value);
        return this;
    }

    public final LongValuesRecordBuilder setFourthValue(long value) {
        ensureMutable();
        LongValuesRecord.setFourthValue((LongValuesRecord) this.instance, value);
        return this;
    }

    public LongValuesRecordBuilder() {
        super(LongValuesRecord.getDefaultInstance());
    }
}
