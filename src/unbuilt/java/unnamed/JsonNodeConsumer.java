/*
 * Consumer that casts each accepted value to a Jackson JsonNode and hands each child node to the
 * stored consumer through Iterable.forEach; a non-JsonNode throws ClassCastException.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.function.Consumer;

public final class JsonNodeConsumer implements Consumer {
    public final int selector;
    public final JsonElementConsumer consumer;

    public JsonNodeConsumer(JsonElementConsumer consumer, int i) {
        this.selector = i;
        this.consumer = consumer;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int i = this.selector;
        JsonElementConsumer consumer = this.consumer;
        Iterable iterable = (JsonNode) obj;
        // Both branches run the same forEach, so the selector never changes the result; an array
        // node [1, 2] calls the consumer twice, a text node not at all.
        switch (i) {
            case 0:
                iterable.forEach(consumer);
                return;
            default:
                iterable.forEach(consumer);
                return;
        }
    }
}
