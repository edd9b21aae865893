/*
 * Marker interface: a read-only List of nullable elements with no added members.
 */
package unnamed

interface ReadableList : List<Any?>
