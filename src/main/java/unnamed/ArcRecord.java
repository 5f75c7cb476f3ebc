/*
 * Arc shape record holding a center, radius, and start and sweep angles, filled from a Reader and
 * printed one field per line.
 */
package unnamed;

import android.graphics.Point;

public class ArcRecord extends Shape2 {
    public Point center;
    public int radius;
    public float sweepAngle;
    public float startAngle;

    public ArcRecord() {
        super(41, 1);
    }

    public ArcRecord(Point center, int radius, float startAngle, float sweepAngle) {
        this();
        this.center = center;
        this.radius = radius;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    @Override
    public Shape2 read(int recordType, Reader reader, int length) {
        // Reads point, int, float, float in that order, so startAngle precedes sweepAngle in the
        // stream. It returns a new record instead of filling this one, and does not use recordType
        // or length.
        return new ArcRecord(reader.readPoint(), reader.readInt(), reader.readFloat(), reader.readFloat());
    }

    @Override
    public String toString() {
        return super.toString() + "\n  center: " + this.center + "\n  radius: " + this.radius + "\n  startAngle: " + this.startAngle + "\n  sweepAngle: " + this.sweepAngle;
    }
}
