package d.d.a.a;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the analytics SDK's custom event (the SDK is not served): a name and attributes.
 */
public class u {

    public String name;
    public final Map<String, String> attributes = new LinkedHashMap<>();

    /** Adds an attribute. */
    public u a(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    /** Sets the event's name. */
    public u b(String name) {
        this.name = name;
        return this;
    }

    @Override
    public String toString() {
        return (name == null ? "" : name) + attributes;
    }
}
