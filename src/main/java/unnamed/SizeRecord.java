/*
 * Metafile record holding one Dimension, built with the fixed values 11 and 1 passed to
 * MetafileRecord.
 */
package unnamed;

import com.viewer.office.java.awt.Dimension;

public class SizeRecord extends MetafileRecord {
    public Dimension size;

    public SizeRecord() {
        super(11, 1);
    }

    public SizeRecord(Dimension size) {
        this();
        this.size = size;
    }

    @Override
    public MetafileRecord read(int length, MetafileReader reader, int recordLen) {
        return new SizeRecord(reader.readSize());
    }

    @Override
    public void write(MetafileWriter writer) {
        writer.writeSize(this.size);
    }

    @Override
    public String toString() {
        return super.toString() + '\n' + "  size: " + this.size;
    }
}
