/*
 * Lays out a flow of block fragments as rows of side-by-side cells, one page per layoutFlow call.
 * layoutFlow takes fragments by nextIndex, creates a LineBox for each, and calls layoutBlock.
 * layoutBlock places every cell left to right, through layoutLine for content or layoutAbsolute
 * for empty cells. Unfinished cells are stored in deferredItems with the position they reached,
 * and the unfinished row is kept in pendingItem so a continuing call resumes them. nextIndex,
 * pendingItem, deferredItems, lastBox, floats and the shared metrics object carry state between
 * methods and calls.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

public class LineLayouter {
    /**
     * The last row accepted by the previous layoutFlow call; on a continuing call layoutBlock
     * compares cells against it, then clears it.
     */
    public LineBox lastBox;
    /**
     * Index of the next fragment layoutFlow takes from the flow box; it is stepped back when a row
     * must be repeated.
     */
    public short nextIndex;
    /**
     * Set by layoutLine when a cell is deferred; layoutFlow clears it before each row and keeps
     * that row pending if it is set.
     */
    public boolean overflowed;
    /**
     * Row to lay out first on the next continuing call, before any new fragment is taken.
     */
    public BlockBox pendingItem;
    
    /**
     * Scratch values filled by each resolveMetrics call; every cell and flow step overwrites them.
     */
    public LayoutMetrics metrics;
    /**
     * Cells marked floating during the current flow, waiting for placeFloats to position them.
     */
    public Vector<LayoutItem> floats;
    /**
     * Maps a cell index to its unfinished content and resume position; the LinkedHashMap keeps
     * entries in the order they were added.
     */
    public Map<Integer, DeferredItem> deferredItems;
    
    public LineLayouter() {
        super();
        this.metrics = new LayoutMetrics();
        this.floats = new Vector<>();
        this.deferredItems = new LinkedHashMap<>();
    }
    
    /**
     * Restarts the flow from its first fragment; floats and overflowed are left alone, and
     * layoutFlow clears floats itself.
     */
    public void reset() {
        this.nextIndex = 0;
        this.pendingItem = null;
        this.deferredItems.clear();
        this.lastBox = null;
    }
    
    /**
     * Drops every deferred cell whose fragment lies wholly inside the given fragment's start..end
     * range, both ends inclusive. For a fragment 100..200, a deferred 120..180 is removed but
     * 90..150 is kept. Keys are collected first and removed afterwards, because removing during
     * the keySet loop would throw ConcurrentModificationException.
     */
    public final void removeDeferred(final Fragment2 fragment) {
        final Vector<Integer> vector = new Vector<>();
        for (final Integer index : this.deferredItems.keySet()) {
            final DeferredItem deferredItem = this.deferredItems.get(index);
            if (deferredItem.getFragment().getStart() < fragment.getStart() || deferredItem.getFragment().getEnd() > fragment.getEnd()) {
                continue;
            }
            vector.add(index);
        }
        final Iterator<Integer> iterator = vector.iterator();
        while (iterator.hasNext()) {
            this.deferredItems.remove(iterator.next());
        }
    }
    
    /**
     * True when any child of the row ends somewhere other than its fragment's end while having
     * positive width, meaning some cell stopped part-way.
     */
    public final boolean hasOverflow(final LineBox lineBox) {
        TimeSegment timeSegment = lineBox.getFirstChild();
        while (timeSegment != null) {
            final Fragment2 fragment = timeSegment.getFragment();
            if (timeSegment.getEnd(null) != fragment.getEnd() && timeSegment.getWidth() > 0) {
                return true;
            }
            timeSegment = timeSegment.getNext();
        }
        return false;
    }
    
    public boolean hasPending() {
        return this.deferredItems.size() > 0 || this.pendingItem != null;
    }
    
    /**
     * Lays out one cell by stacking line items downward from its top inset until the content ends,
     * the height runs out, the engine returns 1, or a line places nothing. For example, height 100
     * with top and bottom insets of 10 leaves 80. After lines of 30 and 30, 20 remains, so a third
     * line is tried with 20 available. The cell ends up sized to the inner width by the sum of the
     * line heights.
     */
    public int layoutLine(final LayoutContext layoutContext, final FragmentSource fragmentSource, final LayoutCallbacks layoutCallbacks, final LayoutState layoutState, final ParentInfo parentInfo, final LayoutParams layoutParams, final LayoutItem layoutItem, final long start, final int x, final int y, final int width, final int height, int styleFlags, final int index, final boolean continuing) {
        final ItemContent itemContent = (ItemContent)layoutItem.getContent();
        LayoutSettings.instance().resolveMetrics(this.metrics, itemContent.getStyle());
        layoutItem.setPadding(this.metrics.spacing);
        layoutItem.setInsets(this.metrics.left, this.metrics.top, this.metrics.right, this.metrics.bottom);
        final int lineX = this.metrics.left;
        int lineY = this.metrics.top;
        final long end = itemContent.getEnd();
        // Inner sizes are taken from the cell's resolved metrics; for instance, a width of 300
        // with left and right insets of 10 gives 280.
        int remainingHeight = height - this.metrics.top - this.metrics.bottom;
        final int availableWidth = this.metrics.width - this.metrics.left - this.metrics.right;
        int usedHeight = 0;
        int result = 0;
        long position = start;
        while (position < end && remainingHeight > 0 && result != 1) {
            final Fragment2 fragment = fragmentSource.getFragment(position);
            final LineItem lineItem = (LineItem)LayoutFactory.create(layoutContext, fragment, null, 5);
            layoutItem.addChild(lineItem);
            lineItem.setStart(position);
            lineItem.setPosition(lineX, lineY);
            LayoutSettings.instance().applyStyle(layoutItem.getControl(), layoutParams, fragment.getStyle());
            result = LayoutEngine.instance().layoutItem(layoutContext, fragmentSource, layoutState, parentInfo, layoutParams, lineItem, position, lineX, lineY, availableWidth, remainingHeight, styleFlags);
            final int measure = lineItem.getMeasure((byte)1);
            // A line with no children placed nothing, so it is removed and the loop ends without
            // advancing position.
            if (lineItem.getFirstChild() == null) {
                layoutItem.removeChild(lineItem, true);
                break;
            }
            if (layoutCallbacks.getListener() != null) {
                layoutCallbacks.getListener().onItemLaidOut(lineItem);
            }
            lineY += measure;
            usedHeight += measure;
            remainingHeight -= measure;
            // position moves to where this line stopped, which is where the next line starts.
            lineItem.setEnd(position = lineItem.getEnd(null));
            // The style flags passed to later lines are re-resolved after each line.
            styleFlags = TextStyleResolver.instance().resolve(styleFlags, 0, false);
        }
        // Only the first unfinished record per cell index is kept, and cells with no inner width
        // are never deferred.
        if (position < end && !this.deferredItems.containsKey(index)) {
            if (availableWidth > 0) {
                // remember where this cell stopped so the next page can continue it
                this.deferredItems.put(index, new DeferredItem(itemContent, position));
                this.overflowed = true;
            }
        }
        layoutItem.setEnd(position);
        layoutItem.setSize(availableWidth, usedHeight);
        return result;
    }
    
    /**
     * Sizing for cells with nothing left to draw: only the insets are applied, giving the inner
     * width and zero height, and the method always returns 0.
     */
    public int layoutAbsolute(final FragmentSource fragmentSource, final LayoutCallbacks layoutCallbacks, final LayoutState layoutState, final ParentInfo parentInfo, final LayoutParams layoutParams, final LayoutItem layoutItem, final long start, final int x, final int y, final int width, final int height, final int styleFlags, final int index, final boolean continuing) {
        final ItemContent itemContent = (ItemContent)layoutItem.getContent();
        LayoutSettings.instance().resolveMetrics(this.metrics, itemContent.getStyle());
        layoutItem.setInsets(this.metrics.left, this.metrics.top, this.metrics.right, this.metrics.bottom);
        layoutItem.setSize(this.metrics.width - this.metrics.left - this.metrics.right, 0);
        return 0;
    }
    
    /**
     * Moves a cell's children down by its free height, which is the cell height minus the summed
     * child heights. For a 60-high cell holding children of 20 and 10, centring (style value 1)
     * shifts them by 15 and bottom alignment (2) by 30. The early exit reads
     * metrics.verticalAlign, so callers load it first, while the kind of shift comes from the
     * cell's own style.
     */
    public final void alignLine(final LayoutItem layoutItem) {
        if (this.metrics.verticalAlign == 0) {
            return;
        }
        int contentHeight = 0;
        TimeSegment timeSegment = layoutItem.getFirstChild();
        while (timeSegment != null) {
            contentHeight += timeSegment.getMeasure((byte)1);
            timeSegment = timeSegment.getNext();
        }
        final int freeHeight = layoutItem.getMeasure((byte)1) - contentHeight;
        final int verticalAlign = LayoutSettings.instance().getVerticalAlign(layoutItem.getContent().getStyle());
        if (verticalAlign == 1 || verticalAlign == 2) {
            int offset;
            if (verticalAlign == 1) {
                offset = freeHeight / 2;
            }
            else {
                offset = freeHeight;
            }
            for (TimeSegment child = layoutItem.getFirstChild(); child != null; child = child.getNext()) {
                child.setY(child.getY() + offset);
            }
        }
    }
    
    /**
     * In flush mode, every float that has a parent is moved to the bottom of lineBox and
     * realigned, and the list is emptied. Otherwise bottom becomes the lowest point among the row
     * and all floats. Each usable float then either pushes the row and its cells down to that
     * bottom, when the float reaches it, or is itself moved to that bottom. Floats handled this
     * way are removed from the list; skipped ones stay for later rows.
     */
    public final void placeFloats(final LineBox lineBox, final BlockBox blockBox, final boolean flush) {
        // With no previous row there is nothing to place against.
        if (lineBox == null) {
            return;
        }
        // Bottom of the row: its y plus its height.
        int bottom = lineBox.getY() + lineBox.getMeasure((byte)1);
        if (flush) {
            for (final LayoutItem layoutItem : this.floats) {
                if (layoutItem.getParent() != null) {
                    layoutItem.setRelativeY(bottom - layoutItem.getParent().getY());
                    this.alignLine(layoutItem);
                }
            }
            this.floats.clear();
            return;
        }
        final Iterator<LayoutItem> iterator = this.floats.iterator();
        while (iterator.hasNext()) {
            final LayoutItem layoutItem = iterator.next();
            bottom = Math.max(bottom, layoutItem.getParent().getY() + layoutItem.getMeasure((byte)1));
        }
        final Vector<LayoutItem> placed = new Vector<>();
        for (final LayoutItem layoutItem : this.floats) {
            final Fragment2 fragment = blockBox.getFragment(layoutItem.getIndex());
            // Floats whose fragment is missing, or is breakable but not wrappable, are skipped and
            // stay in the list.
            if (fragment == null || (LayoutSettings.instance().isBreakable(fragment.getStyle()) && !LayoutSettings.instance().isWrappable(fragment.getStyle()))) {
                continue;
            }
            final int measure = layoutItem.getMeasure((byte)1);
            if (layoutItem.getParent().getY() + measure >= bottom) {
                lineBox.setRelativeY(bottom - lineBox.getY());
                for (TimeSegment timeSegment = lineBox.getFirstChild(); timeSegment != null; timeSegment = timeSegment.getNext()) {
                    final LayoutItem child = (LayoutItem)timeSegment;
                    if (!child.isEmpty()) {
                        final int height = child.getHeight();
                        child.setRelativeY(bottom - child.getParent().getY());
                        // setRelativeY can change a cell's height, and only then is the cell
                        // realigned.
                        if (height != child.getHeight()) {
                            this.alignLine(child);
                        }
                    }
                }
            }
            else {
                layoutItem.setRelativeY(bottom - layoutItem.getParent().getY());
                this.alignLine(layoutItem);
            }
            placed.add(layoutItem);
        }
        // Removal happens after the loop, because removing from floats while iterating it would
        // throw ConcurrentModificationException.
        final Iterator<LayoutItem> placedIterator = placed.iterator();
        while (placedIterator.hasNext()) {
            final LayoutItem layoutItem = placedIterator.next();
            if (layoutItem.getParent().getY() + layoutItem.getMeasure((byte)1) > lineBox.getY() + lineBox.getMeasure((byte)1)) {
                layoutItem.setRelativeY(lineBox.getY() + lineBox.getMeasure((byte)1) - layoutItem.getY());
            }
            this.floats.remove(layoutItem);
        }
    }
    
    /**
     * Lays out one row. Each fragment index of the block becomes a cell placed at childX, and each
     * cell's width is taken off availableWidth. The row height is the larger of a base height from
     * the style and the tallest non-empty cell; shorter non-empty cells are then offset and
     * realigned. The row width is the sum of the cell widths, and the result returned is the last
     * cell's.
     */
    public int layoutBlock(final LayoutContext layoutContext, final FragmentSource fragmentSource, final LayoutCallbacks layoutCallbacks, final LayoutState layoutState, final ParentInfo parentInfo, final LayoutParams layoutParams, final LineBox lineBox, long position, final int x, final int y, int availableWidth, final int availableHeight, final int styleFlags, final boolean continuing) {
        final BlockBox blockBox = (BlockBox)lineBox.getContent();
        final long end = blockBox.getEnd();
        // For example, a style line height of 300 scales to 20 after truncation.
        int rowHeight = (int)(LayoutSettings.instance().getLineHeight(blockBox.getStyle()) * 0.06666667f);
        int result = 0;
        int maxHeight = 0;
        int childX = 0;
        int totalWidth = 0;
        // Stays 1 only while every cell laid out so far has zero height.
        int allEmpty = 1;
        for (int i = 0; i < blockBox.getFragmentCount(); ++i) {
            int emptyFragment;
            Fragment2 fragment;
            // On a continuing call that has deferred cells, those cells resume from their saved
            // position and are removed from the map. Every other cell is treated as empty, so it
            // only gets insets.
            if (continuing && this.deferredItems.size() > 0) {
                if (!this.deferredItems.containsKey(i)) {
                    fragment = blockBox.getFragment(i);
                    emptyFragment = 1;
                }
                else {
                    final DeferredItem deferredItem = this.deferredItems.remove(i);
                    fragment = deferredItem.getFragment();
                    position = deferredItem.getPosition();
                    emptyFragment = 0;
                }
            }
            else {
                fragment = blockBox.getFragment(i);
                // A missing fragment ends the row early.
                if (fragment == null) {
                    break;
                }
                position = fragment.getStart();
                emptyFragment = 0;
                // A fragment whose start equals its end has no content.
                if (position == fragment.getEnd()) {
                    emptyFragment = 1;
                }
                // When continuing from an earlier page, a cell that the previous row already
                // finished counts as empty so it is not drawn twice.
                if (emptyFragment == 0 && this.lastBox != null && continuing) {
                    final LayoutNode previous = this.lastBox.getChild((short)i);
                    if (previous != null) {
                        emptyFragment = 0;
                        if (previous.getEnd(null) == fragment.getEnd()) {
                            emptyFragment = 1;
                        }
                    }
                }
            }
            final LayoutItem layoutItem = (LayoutItem)LayoutFactory.create(layoutContext, fragment, null, 11);
            lineBox.addChild(layoutItem);
            layoutItem.setStart(position);
            layoutItem.setPosition(childX, 0);
            layoutItem.setFragmentIndex((short)i);
            // Empty cells still get an item, so the row keeps one child per fragment index.
            if (emptyFragment != 0) {
                layoutItem.setDeferred(continuing);
                result = this.layoutAbsolute(fragmentSource, layoutCallbacks, layoutState, parentInfo, layoutParams, layoutItem, position, childX, 0, availableWidth, availableHeight, styleFlags, i, continuing);
            }
            else {
                layoutItem.setDeferred(continuing || LayoutSettings.instance().isWrappable(fragment.getStyle()));
                layoutItem.setCollapsible(LayoutSettings.instance().isBreakable(fragment.getStyle()));
                result = this.layoutLine(layoutContext, fragmentSource, layoutCallbacks, layoutState, parentInfo, layoutParams, layoutItem, position, childX, 0, availableWidth, availableHeight, styleFlags, i, continuing);
            }
            final int width = layoutItem.getMeasure((byte)0);
            final int height = layoutItem.getMeasure((byte)1);
            // Once any cell has nonzero height, allEmpty drops to 0 and stays there.
            if (allEmpty == 0 || height != 0) {
                allEmpty = 0;
            }
            childX += width;
            totalWidth += width;
            availableWidth -= width;
            // Empty cells never raise the row height.
            rowHeight = !layoutItem.isEmpty() ? Math.max(rowHeight, height) : rowHeight;
            if (layoutItem.isFloating()) {
                this.floats.add(layoutItem);
            }
            maxHeight = Math.max(maxHeight, height);
            position = layoutItem.getEnd(null);
        }
        for (TimeSegment timeSegment = lineBox.getFirstChild(); timeSegment != null; timeSegment = timeSegment.getNext()) {
            final LayoutItem child = (LayoutItem)timeSegment;
            // Each non-empty cell shorter than the row is offset. Its own vertical alignment is
            // then loaded into metrics.verticalAlign so alignLine uses it instead of whatever the
            // last resolveMetrics left there.
            if (!child.isEmpty() && child.getMeasure((byte)1) < rowHeight) {
                child.setRelativeY(rowHeight - child.getTopPadding() - child.getBottomPadding());
                final ItemContent content = (ItemContent)child.getContent();
                if (content != null) {
                    this.metrics.verticalAlign = (byte)LayoutSettings.instance().getVerticalAlign(content.getStyle());
                }
                this.alignLine(child);
            }
        }
        lineBox.setEnd(end);
        // Integer.MAX_VALUE marks an all-empty row, which layoutFlow rejects even when hasFlag is
        // set.
        lineBox.setSize(totalWidth, allEmpty != 0 ? Integer.MAX_VALUE : rowHeight);
        // lastBox is used only by the first row of a continuing flow.
        this.lastBox = null;
        return result;
    }
    
    /**
     * Lays out rows until the content ends or the height runs out, and on a continuing call also
     * while a row is pending. Before each new row, floats are placed against the previous row and
     * the remaining height is recomputed. A row is accepted if it fits or hasFlag is still set;
     * otherwise it is removed, a row to resume is recorded, and 1 is returned. Afterwards the
     * remaining floats are flushed, the container is sized to the widest row and the summed
     * heights, and it is shifted horizontally when layoutState.textAlign is 0.
     */
    public int layoutFlow(final LayoutContext layoutContext, final FragmentSource fragmentSource, final LayoutCallbacks layoutCallbacks, final LayoutState layoutState, final ParentInfo parentInfo, final LayoutParams layoutParams, final FlowContainer flowContainer, long position, final int x, final int y, final int availableWidth, final int availableHeight, final int styleFlags, boolean continuing) {
        // Floats left from an earlier call are discarded.
        this.floats.clear();
        final FlowBox flowBox = (FlowBox)flowContainer.getContent();
        LayoutSettings.instance().resolveMetrics(this.metrics, flowBox.getStyle());
        final int resolvedFlags = TextStyleResolver.instance().resolve(styleFlags, 2, true);
        // hasFlag forces the first line to be accepted even when it does not fit, so each call
        // makes progress, unless the line placed nothing at all. It is cleared after the first
        // accepted line.
        boolean hasFlag = TextStyleResolver.instance().hasFlag(resolvedFlags, 0);
        final long end = flowBox.getEnd();
        int lineY = 0;
        int height = 0;
        int result = 0;
        int maxWidth = 0;
        LineBox lineBox = null;
        int remainingHeight = availableHeight;
        // Reads as (position < end and height remains) or (a row is pending and this call is
        // continuing).
        while (position < end && remainingHeight > 0 || this.pendingItem != null && continuing) {
            this.overflowed = false;
            Fragment2 fragment = this.pendingItem;
            // A pending row is used only on continuing calls, and nextIndex does not advance for
            // it.
            if (fragment != null && continuing) {
                this.pendingItem = null;
            }
            else {
                fragment = flowBox.getFragment(this.nextIndex++);
            }
            if (fragment == null) {
                break;
            }
            if (lineBox != null) {
                BlockBox blockBox = (BlockBox)fragment;
                this.placeFloats(lineBox, blockBox, false);
                height = lineBox.getY() + lineBox.getMeasure((byte)1);
                // Remaining height is measured from where the previous row ends after float
                // placement; for example, 500 available with a row ending at 480 leaves 20.
                remainingHeight = availableHeight - height;
                if (remainingHeight <= 0) {
                    if (this.hasOverflow(lineBox)) {
                        // The previous row did not finish, so it becomes the pending row; the
                        // decrement undoes the nextIndex increment made when the fragment was
                        // taken.
                        this.nextIndex--;
                        blockBox = (BlockBox)lineBox.getContent();
                    }
                    this.pendingItem = blockBox;
                    break;
                }
                lineY = height;
            }
            final LineBox nextLine = (LineBox)LayoutFactory.create(layoutContext, fragment, null, 10);
            flowContainer.addChild(nextLine);
            nextLine.setStart(position);
            nextLine.setPosition(0, lineY);
            result = this.layoutBlock(layoutContext, fragmentSource, layoutCallbacks, layoutState, parentInfo, layoutParams, nextLine, position, 0, lineY, availableWidth, remainingHeight, resolvedFlags, continuing);
            final int lineHeight = nextLine.getMeasure((byte)1);
            // With 20 remaining, a 30-high row is rejected unless hasFlag is set; a height of
            // Integer.MAX_VALUE marks an all-empty row.
            if (lineHeight != Integer.MAX_VALUE && (lineHeight != 0 && remainingHeight - lineHeight >= 0 || hasFlag)) {
                // The row is kept but also made pending when a cell overflowed, or when the engine
                // returned 1 with deferred cells, so the next continuing call carries it on.
                if (result == 1 && this.deferredItems.size() > 0 || this.overflowed) {
                    this.pendingItem = (BlockBox)nextLine.getContent();
                }
                maxWidth = Math.max(maxWidth, nextLine.getMeasure((byte)0));
                position = nextLine.getEnd(null);
                hasFlag = false;
                // Later rows on this page start fresh rather than resuming deferred cells.
                continuing = false;
                height += lineHeight;
                lineY += lineHeight;
                lineBox = nextLine;
                continue;
            }
            // the line does not fit: drop it and resume from it (or the one before) next time
            lineBox = (LineBox)nextLine.getPrevious();
            if (lineBox != null && this.hasOverflow(lineBox)) {
                this.nextIndex--;
                this.pendingItem = (BlockBox)lineBox.getContent();
            }
            else {
                this.pendingItem = (BlockBox)nextLine.getContent();
            }
            // Deferred cells recorded by the rejected row within its fragment's range are
            // discarded.
            this.removeDeferred(fragment);
            flowContainer.removeChild(nextLine, true);
            // 1 tells the caller the page is full.
            result = 1;
            break;
        }
        // Remaining floats are flushed to the last accepted row; when no row was accepted, lineBox
        // is null and this does nothing.
        this.placeFloats(lineBox, null, true);
        flowContainer.setEnd(position);
        flowContainer.setSize(maxWidth, height);
        // Text align 1 centres the block in the free width and 2 right-aligns it; for example,
        // available 400 with widest row 300 shifts by 50 or 100. Any other value shifts left by
        // the left inset and right by the scaled text indent.
        if (layoutState.textAlign == 0) {
            final byte align = (byte)LayoutSettings.instance().getTextAlign(flowBox.getStyle());
            final int freeWidth = availableWidth - maxWidth;
            int newX;
            if (align != 1 && align != 2) {
                newX = flowContainer.getX() - this.metrics.left + (int)(LayoutSettings.instance().getTextIndent(flowBox.getStyle()) * 0.06666667f);
            }
            else {
                final int offset = align == 1 ? freeWidth / 2 : freeWidth;
                newX = flowContainer.getX() + offset;
            }
            flowContainer.setX(newX);
        }
        // Saved for the next call's first layoutBlock.
        this.lastBox = lineBox;
        return result;
    }
}
