/*
 * A container view, with getType returning 10, that forwards position and bounds queries to its
 * children. It converts between its own coordinates and the local space the children are compared
 * in. Children are reached by walking getFirstChild and then getNextSibling.
 */
package unnamed;

import android.graphics.Rect;

import com.viewer.office.java.awt.Rectangle;

public class GroupShape2 extends ContainerView {
    @Override
    public long getPositionAt(int x, int y, boolean isForward) {
        int localX = x - getX();
        int localY = y - getY();
        TimeSegment layout = getFirstChild();
        // Walk the children until one contains the point; fall back to the first child
        if (layout != null && localY > layout.getY()) {
            for (; layout != null && (localY < layout.getY()
                    || localY >= layout.getY() + layout.getSpan((byte) 1)
                    || localX < layout.getX()
                    || localX > layout.getX() + layout.getSpan((byte) 0)); layout = layout.getNextSibling()) {
            }
        }
        // If no child contained the point, the first child answers instead. -1 is returned only
        // when there are no children.
        if (layout == null) {
            layout = getFirstChild();
        }
        if (layout != null) {
            return layout.getPositionAt(localX, localY, isForward);
        }
        return -1L;
    }

    @Override
    public boolean intersects(Rect rect, int width, int height, float rotation) {
        // Always reports an intersection, whatever the rectangle, size or rotation.
        return true;
    }

    public GroupShape2(Fragment2 fragment) {
        this.fragment = fragment;
    }

    /**
     * Walks index siblings forward from the first child. An index past the last child, or any
     * negative index, walks to the end and returns null.
     */
    public LayoutItem getItemAt(short index) {
        LayoutItem item = (LayoutItem) getFirstChild();

        for (int k = 0; item != null && k != index; ++k) {
             item = (LayoutItem) item.getNextSibling();
        }

        return item;
    }

    @Override
    public Rectangle getBounds(long position, Rectangle block, boolean mode) {
        TimeSegment layout = findChild(position, 11, mode);
        if (layout != null) {
            layout.getBounds(position, block, mode);
        }

        // The origin is added even when no child was found, which then only shifts whatever block
        // already held.
        block.x += getX();
        block.y += getY();
        return block;
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    @Override
    public short getType() {
        return 10;
    }
}
