/*
 * Single-method interface through which implementations receive an Android Context.
 */
package unnamed;

import android.content.Context;

public interface ContextInitializer {
  void initialize(Context context);
}
