/*
 * Declares lifecycle calls and queries for a component exposing an Android Surface.
 */
package unnamed;

import android.view.Surface;

public interface SurfaceController {
	 int getCount();
	 Surface getSurface();
	 void prepare();
	 void release();
	 void reset();
	 void start();
	 void stop();
	 boolean isReady();
}
