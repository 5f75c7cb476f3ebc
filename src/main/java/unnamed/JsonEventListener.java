/*
 * Callback for named events, with data as a JSONObject or a map.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public interface JsonEventListener {

    void onEvent(String event, final JSONObject eventData);

    void onEventWithParams(String event, Map param);

}
