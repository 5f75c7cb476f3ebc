/*
 * Holds four Vertex values named top, left, bottom and right, reachable both as public fields and
 * through plain getters and setters; nothing is validated or defaulted, so each stays null until
 * set.
 */
package unnamed;

public  class BoxBounds {
    public Vertex top;
    public Vertex left;
    public Vertex bottom;
    public Vertex right;

    public Vertex getBottom() {
        return bottom;
    }

    public Vertex getLeft() {
        return left;
    }

    public Vertex getRight() {
        return right;
    }

    public Vertex getTop() {
        return top;
    }

    public void setBottom(Vertex bottom) {
        this.bottom = bottom;
    }

    public void setLeft(Vertex left) {
        this.left = left;
    }

    public void setRight(Vertex right) {
        this.right = right;
    }

    public void setTop(Vertex top) {
        this.top = top;
    }
}
