/*
 * Adapts AttributeCollector.mergeMissingAttributes to a Consumer, so a stream or collection of
 * Jackson ObjectNodes can each be merged against one target.
 */
package unnamed;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.github.victools.jsonschema.generator.impl.AttributeCollector;

import java.util.function.Consumer;

/**
 * Passes each accepted node, with the fixed target node, to AttributeCollector.mergeMissingAttributes.
 */
public final class AttributeCollectorConsumer implements Consumer {

    public final int kind;
    public final ObjectNode target;

    public AttributeCollectorConsumer(ObjectNode objectNode, int i) {
        this.kind = i;
        this.target = objectNode;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // Both branches make the same call, so kind does not change the outcome; an element that
        // isn't an ObjectNode throws ClassCastException.
        switch (this.kind) {
            case 0:
                AttributeCollector.mergeMissingAttributes((ObjectNode) obj, this.target);
                return;
            default:
                AttributeCollector.mergeMissingAttributes((ObjectNode) obj, this.target);
                return;
        }
    }
}
