/*
 * Mutable drawing state for one Android Path: the path, a fill style, an optional shadow with a
 * visibility flag, and whether the path is closed. setShadow and setVisible keep the visible flag
 * and the shadow in step. The copy constructor duplicates the Path but shares the fill style and
 * shadow objects with the source.
 */
package unnamed;

import android.graphics.Path;

public class PathState {

    public FillStyle getFillStyle() {
        return fillStyle;
    }

    public Shadow getShadow() {
        return shadow;
    }

    public Path getPath() {
        return path;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public void setFillStyle(FillStyle fillStyle) {
        this.fillStyle = fillStyle;
    }

    public void setShadow(Shadow shadow) {
        this.shadow = shadow;
        // Passing null hides the shadow; any non-null shadow makes it visible.
        this.visible = (shadow != null);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        // Turning visibility off keeps the existing shadow, so turning it back on reuses that
        // shadow instead of creating a default one.
        if (visible && this.shadow == null) {
            this.shadow = new Shadow();
        }
    }

    public Path path;
    public FillStyle fillStyle;
    public boolean visible;
    public Shadow shadow;
    public boolean closed;

    public PathState() {
        this.path = new Path();
        this.fillStyle = null;
    }

    public PathState(PathState source) {
        this.path = new Path(source.getPath());
        this.fillStyle = source.getFillStyle();
        this.visible = source.isVisible();
        this.shadow = source.getShadow();
        this.closed = source.isClosed();
    }

    public void setPath(Path path) {
        this.path = path;
    }
}
