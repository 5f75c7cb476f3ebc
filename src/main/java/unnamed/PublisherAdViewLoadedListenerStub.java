/*
 * Base for binder stubs of the publisher ad view loaded listener. asInterface returns null for a
 * null binder. If the binder answers the descriptor with a local PublisherListener, that object is
 * returned. Otherwise it returns a new PublisherListenerProxy over the binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class PublisherAdViewLoadedListenerStub extends AbstractStub implements PublisherListener {
   protected PublisherAdViewLoadedListenerStub() {
      super(null);
   }

   public static PublisherListener asInterface(IBinder binder) {
      if(binder == null) {
         return null;
      } else {
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IOnPublisherAdViewLoadedListener");
         if(localInterface instanceof PublisherListener) {
            return (PublisherListener)localInterface;
         } else {
            return new PublisherListenerProxy(binder);
         }
      }
   }
}
