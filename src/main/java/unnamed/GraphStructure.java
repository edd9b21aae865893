/*
 * Read-only queries over a graph's nodes and edges: adjacency, incident, in and out edges,
 * endpoints, element ordering, directedness, and whether self-loops or parallel edges are allowed.
 */
package unnamed;

import com.google.common.graph.ElementOrder;
import com.google.common.graph.EndpointPair;

import java.util.Set;

public interface GraphStructure extends ValueIterableProvider {
    boolean allowsSelfLoops();

    ElementOrder nodeOrder();

    boolean isDirected();

    Set adjacentNodes(Object obj);

    Set incidentEdges(Object obj);

    Set edges();

    Set outEdges(Object obj);

    Set edgesConnecting(Object obj, Object obj2);

    boolean allowsParallelEdges();

    EndpointPair edgeEndpoints(Object obj);

    ElementOrder edgeOrder();

    Set inEdges(Object obj);

    /**
     * Narrows the inherited mapToIterable so that it returns a Set for a node.
     */
    @Override
    Set mapToIterable(Object node);

    Set nodes();

    Set predecessors(Object node);
}
