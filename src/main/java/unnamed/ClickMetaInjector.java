/*
 * Dispatches a nativeClickMetaReady event on the web view, carrying the click metadata's flags
 * when both the metadata and its flags exist, and an empty JSONObject otherwise.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public final class ClickMetaInjector implements ClickInjector {

  @Override
  public final void inject(Object o, Map headers) {
    AdWebView webView = (AdWebView) o;
    ClickMetaData nativeClickMetaDataModel = webView.getClickMetaData();
    if (nativeClickMetaDataModel != null) {
      JSONObject nativeClickMetaDataFlags = nativeClickMetaDataModel.getFlags();
      if (nativeClickMetaDataFlags != null) {
        webView.dispatchEvent(
            "nativeClickMetaReady",
            nativeClickMetaDataFlags
        );
        // Returning here keeps the empty-object fallback below from sending a second event.
        return;
      }
    }
    webView.dispatchEvent("nativeClickMetaReady", new JSONObject());
  }
}
