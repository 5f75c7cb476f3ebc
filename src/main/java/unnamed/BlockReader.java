/*
 * Exposes byte ranges of a block's buffer, located through an offset table built from the block's
 * data. The constructor builds the table only when the header's HEADER section size and its table
 * length are both nonzero. Otherwise the table stays null and every range lookup returns null.
 * Offsets from the table count from the buffer's start.
 */
package unnamed;

public final class BlockReader {
    public OffsetTable table;
    public ByteSlice buffer;
    public boolean closed = false;

    public BlockReader(final BlockSource box) {
        this.buffer = box.getBuffer();
        BlockHeader headerBox = box.getHeader();
        if(headerBox.getSectionSize(BlockSection.HEADER) == 0) return;
        if(headerBox.getTableLength() == 0) return;
        this.table = new OffsetTable(box.getData(), headerBox.getTableOffset(), headerBox.getTableLength(), 0);
    }

    public ByteSlice getFirstRange() {
        return getRange(9);
    }

    public ByteSlice getSecondRange() {
        return getRange(7);
    }

    /**
     * Returns null for a missing table and for an empty or reversed range. Otherwise both offsets
     * are clamped to the buffer length, so an entry past the end yields an empty slice at the end,
     * not null.
     */
    public final ByteSlice getRange(final int datumIndex) {
        if(this.table == null) return null;
        OffsetRange range = this.table.getEntry(datumIndex);
        // Equal start and end offsets mean an empty range.
        if(range.getStart() == range.getEnd()) return null;
        // Reversed check
        if(range.getEnd() < range.getStart()) return null;

        // All offsets should be clamped to the size of the contiguous buffer.
        int len = buffer.getEnd() - buffer.getStart();
        // E.g. a buffer spanning 100..150 has len 50, and a range 40..70 clamps to 40..50, giving
        // the slice 140..150.
        int start = Math.min(range.getStart(), len);
        int end = Math.min(range.getEnd(), len);
        return new ByteSlice(buffer.getStart()+start, buffer.getStart()+end, buffer);
    }
}
