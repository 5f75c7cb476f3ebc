/*
 * ActionListener that fills the held JsonState's data from a JSONObject through
 * JsonUtils.populate, then returns that same JsonState instance.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonStateCallback implements ActionListener {
    public final JsonState state;

    public JsonStateCallback(JsonState state) {
        this.state = state;
    }

    @Override
    public final Object perform(Object data) {
        JsonState state = this.state;
        JsonUtils.populate(state.data, (JSONObject) data);
        return state;
    }
}
