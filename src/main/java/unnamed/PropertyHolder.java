/*
 * Stores property values in a map keyed by PropertyKey, created lazily on the first put, together
 * with an ObjectId and a key that defaults to PropertyKey.DEFAULT.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class PropertyHolder implements PropertyStore {
    public PropertyKey key = PropertyKey.DEFAULT;
    public HashMap<PropertyKey, PropertyValue> values = null;
    /**
     * Each holder starts with its own new ObjectId until setId replaces it.
     */
    public ObjectId identifier = new ObjectId();
    public static final HashSet<String> PAGE_TYPES = new HashSet<>(Arrays.asList(
            "Pagination", "Layout", "Page", "Background"));

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public PropertyValue getValue(PropertyKey key) {
        // Null both when the key is absent and before any put has created the map.
        return values != null ? values.get(key) : null;
    }

    @Override
    public ObjectId getId() {
        return identifier;
    }

    @Override
    public void remove(PropertyKey key) {

    }

    /**
     * put a key - value pair to value
     */
    @Override
    public void put(PropertyKey key, PropertyValue obj) {
        if (values == null) {
            // Because the map is created only here, getValues returns null until the first put.
            values = new HashMap<>();
        }
        // A repeated key replaces its earlier value.
        values.put(key, obj);
    }

    @Override
    public HashMap<PropertyKey, PropertyValue> getValues() {
        return values;
    }

    @Override
    public void setId(ObjectId identifier) {
        this.identifier = identifier;
    }

    @Override
    public PropertyKey getKey() {
        return key;
    }

}
