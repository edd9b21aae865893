/*
 * Checks whether a Jackson ObjectNode has a field with a given name. The name is either the value
 * itself or the key of a map entry.
 */
package unnamed;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;
import java.util.function.Predicate;

/**
 * Tests whether an ObjectNode has a field named by the given string or entry key.
 */
public final class FieldPresencePredicate implements Predicate {

    /**
     * 0 means the tested value is a Map.Entry with a String key. Any other value means the tested
     * value is a String.
     */
    public final int mode;
    public final ObjectNode node;

    public FieldPresencePredicate(ObjectNode node, int mode) {
        this.mode = mode;
        this.node = node;
    }

    @Override
    public final boolean test(Object obj) {
        // A value of the wrong type for the mode throws ClassCastException.
        switch (mode) {
            default:
                String path = (String) obj;
                return node.has(path);
            case 0:
                Map.Entry resolvedValue = (Map.Entry) obj;
                String typeName = (String) resolvedValue.getKey();
                return node.has(typeName);
        }
    }
}
