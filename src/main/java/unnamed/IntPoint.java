/*
 * Gives points value equality on x and y, with a hash code consistent with it, and a shallow copy
 * through Object.clone.
 */
package unnamed;

public class IntPoint extends BasePoint implements Cloneable {
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact runtime class must match, so an instance of a subclass never equals a plain
        // IntPoint.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        IntPoint other = (IntPoint) obj;
        if (this.x != other.x || this.y != other.y) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // E.g. x=1 and y=2 give (1+31)*31+2 = 994.
        return ((this.x + 31) * 31) + this.y;
    }

    @Override
    public IntPoint clone() {
        try {
            return (IntPoint) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new Error(e.getMessage(), e);
        }
    }
}
