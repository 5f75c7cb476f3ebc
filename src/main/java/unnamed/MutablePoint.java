package unnamed;

/**
 * A point read and written as doubles. FloatPoint stores floats and DoublePoint stores doubles.
 */
public abstract class MutablePoint implements Cloneable {

    public abstract double getX();

    public abstract double getY();

    public abstract void set(double x, double y);

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MutablePoint) {
            MutablePoint pt2 = (MutablePoint)o;
            // Values are compared through the double getters, so a FloatPoint and a DoublePoint
            // holding the same values are equal. 0.1f widens to 0.10000000149011612, though, so it
            // does not equal a double 0.1. With ==, NaN never equals NaN, and 0.0 equals -0.0.
            return (this.getX() == pt2.getX()) && (this.getY() == pt2.getY());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same double values that equals compares, in x then y order.
        HashAccumulator hash = new HashAccumulator();
        hash.append(getX());
        hash.append(getY());
        return hash.hashCode();
    }

    public static class FloatPoint extends MutablePoint {
        /**
         * The X coordinate of this <code>MutablePoint</code>.
         */
        public float x;

        /**
         * The Y coordinate of this <code>MutablePoint</code>.
         */
        public float y;

        public FloatPoint() {
        }

        public FloatPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public double getX() {
            return x;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public double getY() {
            return y;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void set(double x, double y) {
            // Narrowing to float loses precision, and values beyond the float range become
            // infinity.
            this.x = (float)x;
            this.y = (float)y;
        }

        /**
         * Returns the <code>String</code> representation of this
         * <code>MutablePoint</code>.
         *
         * @return a <code>String</code> that represents this
         * <code>MutablePoint</code>.
         */
        @Override
        public String toString() {
            return getClass().getName() + "[x=" + x + "," + "y=" + y + "]";
        }
    }

    /**
     * DoublePoint has only the no-argument constructor, so it starts at (0, 0) until set is
     * called.
     */
    public static class DoublePoint extends MutablePoint {
        /**
         * The X coordinate of this <code>MutablePoint</code>.
         */
        public double x;

        /**
         * The Y coordinate of this <code>MutablePoint</code>.
         */
        public double y;

        /**
         * {@inheritDoc}
         */
        @Override
        public double getX() {
            return x;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public double getY() {
            return y;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void set(double x, double y) {
            this.x = x;
            this.y = y;
        }

        /**
         * Returns the <code>String</code> representation of this
         * <code>MutablePoint</code>.
         *
         * @return a <code>String</code> that represents this
         * <code>MutablePoint</code>.
         */
        @Override
        public String toString() {
            return getClass().getName() + "[x=" + x + "," + "y=" + y + "]";
        }
    }

    /**
     * Creates and returns a copy of this <code>MutablePoint</code> with
     * the same X and Y coordinate values.
     *
     * @return a <code>MutablePoint</code> clone of this
     * <code>MutablePoint</code> instance.
     */
    @Override
    public Object clone() {
        try {
            // A shallow copy, but every coordinate field is a primitive, so the clone is
            // independent. Since the class is Cloneable, this catch cannot be reached.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

}
