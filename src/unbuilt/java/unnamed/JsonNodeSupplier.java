/*
 * Supplies one JsonNode from a list: types 0 and 1 fold the list with MergeOperator 6 or 5, and
 * any other type returns the first element.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.function.Supplier;

public final class JsonNodeSupplier implements Supplier {
    public final int type;
    public final List nodeList;

    public JsonNodeSupplier(List nodeList, int i) {
        this.type = i;
        this.nodeList = nodeList;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return (JsonNode) nodeList.stream().reduce(new MergeOperator(6)).orElse(null);
            case 1:
                return (JsonNode) nodeList.stream().reduce(new MergeOperator(5)).orElse(null);
            default:
                // The reductions give null for an empty list, but this branch throws
                // IndexOutOfBoundsException instead.
                return (JsonNode) nodeList.get(0);
        }
    }

}
