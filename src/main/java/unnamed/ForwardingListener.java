/*
 * Hands each event to the owner's callback after converting it with ResultHandle.convertEvent; the
 * constructor's args are not kept.
 */
package unnamed;

public final class ForwardingListener extends ListenerBase {
   public final ResultHandle owner;

   public ForwardingListener(ResultHandle owner, ListenerArgs args) {
      super();
      this.owner = owner;
   }

   @Override
   public final void handleEvent(ListenerEvent event) {
      ResultHandle owner = this.owner;
      ResultHandle.getCallback(owner).deliver(ResultHandle.convertEvent(owner, event));
   }
}
