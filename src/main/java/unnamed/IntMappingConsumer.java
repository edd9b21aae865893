/*
 * Adapts an IntConsumer to an object Consumer. Each int passed to accept is turned into an object
 * by the mapper, and that object is handed to the consumer.
 */
package unnamed;

import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;

public final class IntMappingConsumer implements IntConsumer {

    public final int kind;

    public final Consumer consumer;

    public final IntFunction mapper;

    public IntMappingConsumer(Consumer consumer, IntFunction intFunction, int i) {

        this.kind = i;

        this.consumer = consumer;

        this.mapper = intFunction;

    }

    @Override

    public final void accept(int i) {

        // Case 0 and the default branch run the same mapper-then-consumer step, so the value of
        // kind does not change what accept does. Editing only one branch would make kinds behave
        // differently.
        switch (this.kind) {

            case 0:

                Object obj = this.mapper.apply(i);

                this.consumer.accept(obj);

                return;

            default:

                Object obj2 = this.mapper.apply(i);

                this.consumer.accept(obj2);

                return;

        }

    }

}
