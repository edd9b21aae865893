/*
 * Supplies an error message that names a node missing from the graph, built from the node's string
 * form each time it is asked.
 */
package unnamed;

/**
 * Supplies the message for a node that is no longer in the graph.
 */
public final class StaleNodeSupplier implements Provider2 {
    
    /**
     * Has no effect on the result, because both branches build the same message.
     */
    public final int kind;
    public final java.lang.Object node;

    public StaleNodeSupplier(Object obj, int kind) {
        this.kind = kind;
        this.node = obj;
    }

    @Override
    public final Object get() {
        // For a node whose string form is "A", either branch returns "Node A that was used to
        // generate this set is no longer in the graph."; a null node appears as "null".
        switch (kind) {
            default:
                Object[] objects = new Object[1];
                objects[0] = node;
                String result = String.format(
                    "Node %s that was used to generate this set is no longer in the graph.",
                    objects);
                return result;
            case 0:
                objects = new Object[1];
                objects[0] = node;
                result = String.format(
                    "Node %s that was used to generate this set is no longer in the graph.",
                    objects);
                return result;
        }
    }
}
