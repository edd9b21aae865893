/*
 * Marker interface that adds nothing to the IndexedList contract it extends.
 */
package unnamed;

public interface ProtocolExtension extends IndexedList {}
