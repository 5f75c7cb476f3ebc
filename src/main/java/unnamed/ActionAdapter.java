/*
 * Adapts an ActionTarget to ActionFunction: apply casts its argument to AdWebView, runs perform on
 * it and returns that same view.
 */
package unnamed;

public final class ActionAdapter implements ActionFunction {

  public final ActionTarget target;

  public ActionAdapter(ActionTarget target) {
    this.target = target;
  }

  @Override
  public final Object apply(Object o) {
    AdWebView webView = (AdWebView) o;
    target.perform(webView);
    return webView;
  }
}
