/*
 * Maps an edge object to data taken from a GraphStructure's edgeEndpoints result, chosen by kind.
 */
package unnamed;

public final class MappingFunction implements Transformer3 {

    public final int kind;
    public final GraphStructure adapter;

    public MappingFunction(GraphStructure structure, int i) {
        this.kind = i;
        this.adapter = structure;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 returns the endpoints object itself, 1 returns its source, and any other value
        // returns its target.
        switch (this.kind) {
            case 0:
                return this.adapter.edgeEndpoints(obj);
            case 1:
                return this.adapter.edgeEndpoints(obj).source();
            default:
                return this.adapter.edgeEndpoints(obj).target();
        }
    }
}
