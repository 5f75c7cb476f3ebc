/*
 * Puts the client tag into a Bundle under "gct" and, only when debugging is on, adds "de" as "1";
 * the target must be a Bundle or the cast throws.
 */
package unnamed;

import android.os.Bundle;

public final class BundleTagWriter implements BundleWriter {
   public final String clientTag;
   public final boolean debugEnabled;

   public BundleTagWriter(String clientTag, boolean debugEnabled) {
      this.clientTag = clientTag;
      this.debugEnabled = debugEnabled;
   }

   @Override
   public final void addToBundle(Object target) {
      Bundle bundle = (Bundle)target;
      bundle.putString("gct", this.clientTag);
      if(this.debugEnabled) {
         bundle.putString("de", "1");
      }

   }
}
