/*
 * A record holding one int length, read from a RecordInput or passed in directly, and written back
 * as a tag followed by that int.
 */
package unnamed;

public final class LengthRecord extends BaseRecord {
    public final int length;

    public LengthRecord(RecordInput in) {
        // Reads exactly one int from the input.
        this(in.readInt());
    }

    public LengthRecord(int length) {
        this.length = length;
    }

    @Override
    public void serialize(RecordOutput out) {
        out.writeTag(getBaseId() + 41);
        out.writeInt(this.length);
    }

    @Override
    public int getDataSize() {
        // Always returns 3, whatever the stored length.
        return 3;
    }

    @Override
    public final String toString() {
        StringBuffer out = new StringBuffer(64);
        out.append(LengthRecord.class.getName()).append(" [");
        out.append("len").append('=').append(this.length).append("]");
        return out.toString();
    }
}
