/*
 * Marker interface adding no members to FlowCollector.
 */
package unnamed;

public interface ObjectLookup extends FlowCollector {
}
