/*
 * Adapts a JsonHandler to ActionListener: perform casts its argument to JSONObject, hands it to
 * the handler, and returns null.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonCallbackAdapter implements ActionListener {
    public final JsonHandler handler;

    public JsonCallbackAdapter(JsonHandler handler) {
        this.handler = handler;
    }

    @Override
    public final Object perform(Object data) {
        this.handler.handleJson((JSONObject) data);
        return null;
    }
}
