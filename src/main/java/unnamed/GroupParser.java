/*
 * Parses one shape group from a streaming JSON reader positioned inside the group's object,
 * reading keys until none remain and then returning a ShapeGroup. Items are parsed one at a time
 * by ContentParser. Null results are dropped and unknown keys are skipped, so unsupported content
 * does not stop parsing.
 */
package unnamed;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a shape group: its name ("nm"), hidden flag ("hd") and items ("it").
 */
public class GroupParser {

    /**
     * Index order here matches the switch cases: 0 is the name, 1 the hidden flag, 2 the item
     * array.
     */
    public static JsonStreamReader.Keys KEYS = JsonStreamReader.Keys.of("nm", "hd", "it");

    public static ShapeGroup parse(JsonStreamReader reader, AnimationComposition composition)
            throws EOFException, JsonFormatException {
        List<ShapeContent> items = new ArrayList<>();

        // The name stays null and hidden stays false when their keys are absent.
        String name = null;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(KEYS)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    hidden = reader.nextBoolean();
                    break;
                case 2:
                    // Each element is consumed by ContentParser before the array is closed, so the
                    // reader is left after the array.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ShapeContent newItem = ContentParser.parse(reader, composition);
                        if (newItem != null) {
                            items.add(newItem);
                        }
                    }
                    reader.endArray();
                    break;
                default:
                    reader.skipValue();
            }
        }

        return new ShapeGroup(name, items, hidden);
    }
}
