/*
 * Joins ListenerBase and NetworkPeer into one interface and adds no members of its own.
 */
package unnamed;

public interface CompositeListener extends ListenerBase, NetworkPeer {}
