/*
 * Packs three captured objects and a kind into one Consumer, so every accepted value is applied
 * with the same captured arguments. Kinds 0 and 1 treat the value as a SchemaAttributeProcessor
 * and call its applySwagger2Annotations with a captured ObjectNode, a field or method scope, and a
 * generation context. Any other kind hands all four objects to StreamSerializer.a. The meaning of
 * each captured field depends on kind, so the constructor caller must supply matching types.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.datatype.jdk8.StreamSerializer;
import com.github.victools.jsonschema.generator.FieldScope;
import com.github.victools.jsonschema.generator.MethodScope;
import com.github.victools.jsonschema.generator.impl.AttributeCollector;
import com.github.victools.jsonschema.generator.impl.SchemaGenerationContextImpl;

import java.io.Serializable;
import java.util.function.Consumer;

public final class SchemaAttributeConsumer implements Consumer {
    public final int kind;
    /**
     * An ObjectNode for kinds 0 and 1 and a StreamSerializer for any other kind; a mismatch fails
     * with ClassCastException inside accept, not at construction.
     */
    public final Serializable payload;
    /**
     * A FieldScope for kind 0, a MethodScope for kind 1, and a SerializerProvider otherwise.
     */
    public final Object scope;
    /**
     * A SchemaGenerationContextImpl for kinds 0 and 1 and a JsonGenerator otherwise.
     */
    public final Object context;

    /**
     * Kind comes last here, and nothing is checked until accept casts the fields.
     */
    public SchemaAttributeConsumer(Serializable payload, Object scope, Object context, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.scope = scope;
        this.context = context;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Object context = this.context;
        Object scope = this.scope;
        Serializable payload = this.payload;
        switch (kind) {
            case 0:
                {
                    ObjectNode node = (ObjectNode) payload;
                    FieldScope fieldScope = (FieldScope) scope;
                    SchemaGenerationContextImpl impl = (SchemaGenerationContextImpl) context;
                    SchemaAttributeProcessor processor = (SchemaAttributeProcessor) value;
                    AttributeKey attributeKey = AttributeCollector.b;
                    // The node and context stay the same on every call, so several processors
                    // accepted in turn all act on one node.
                    processor.applySwagger2Annotations(node, fieldScope, impl);
                    return;
                }
            case 1:
                {
                    ObjectNode node = (ObjectNode) payload;
                    MethodScope methodScope = (MethodScope) scope;
                    SchemaGenerationContextImpl impl = (SchemaGenerationContextImpl) context;
                    SchemaAttributeProcessor processor = (SchemaAttributeProcessor) value;
                    AttributeKey attributeKey = AttributeCollector.b;
                    processor.applySwagger2Annotations(node, methodScope, impl);
                    return;
                }
            default:
                // On the default path the accepted value is passed through uncast as the last
                // argument.
                StreamSerializer.a((StreamSerializer) payload, (SerializerProvider) scope, (JsonGenerator) context, value);
        }
    }
}
