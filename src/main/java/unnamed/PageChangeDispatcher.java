/*
 * Fans each page-change callback out to every registered listener in registration order. Listeners
 * must not be added or removed while a dispatch runs. The iterator's
 * ConcurrentModificationException is rethrown as IllegalStateException carrying it as cause.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

public final class PageChangeDispatcher extends PagerView.PageChangeCallback {
   public final List<PagerView.PageChangeCallback> listeners;

   public PageChangeDispatcher(int capacity) {
      // capacity only presizes the list; it does not cap how many listeners can be added.
      this.listeners = new ArrayList<>(capacity);
   }

   /**
    * Duplicates are allowed, and a listener added twice gets each event twice.
    */
   public void addListener(PagerView.PageChangeCallback listener) {
      this.listeners.add(listener);
   }

   public void removeListener(PagerView.PageChangeCallback listener) {
      // Removes only the first matching registration.
      this.listeners.remove(listener);
   }

   /**
    * Always throws, so dispatch stops at the modification and listeners after that point get
    * nothing for that event.
    */
   public final void throwConcurrentModification(ConcurrentModificationException exception) {
      throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", exception);
   }

   @Override
   public void onPageScrollStateChanged(int state) {
      try {
         for(PagerView.PageChangeCallback listener : this.listeners) {
            listener.onPageScrollStateChanged(state);
         }
      } catch (ConcurrentModificationException exception) {
         this.throwConcurrentModification(exception);
      }
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      try {
         for(PagerView.PageChangeCallback listener : this.listeners) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
         }
      } catch (ConcurrentModificationException exception) {
         this.throwConcurrentModification(exception);
      }
   }

   @Override
   public void onPageSelected(int position) {
      try {
         for(PagerView.PageChangeCallback listener : this.listeners) {
            listener.onPageSelected(position);
         }
      } catch (ConcurrentModificationException exception) {
         this.throwConcurrentModification(exception);
      }
   }
}
