/*
 * Vector shape that renders by calling the inherited draw with false. The constructor passes every
 * argument unchanged to the superclass.
 */
package unnamed;

import android.graphics.Point;

import com.viewer.office.java.awt.Rectangle;

public abstract class PointedShape extends VectorShape {

	public PointedShape(int type, int autoShapeType, Rectangle bounds,
			int[] array, Point[][] vectors) {
		super(type, autoShapeType, bounds, array, vectors);
	}

	@Override
	public void render(ShapeCanvas canvas) {
		draw(canvas, false);
	}
}
