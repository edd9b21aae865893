/*
 * Abstract base with no members that only adds the raw Comparable contract.
 */
package unnamed;

public abstract class OrderedItem implements Comparable {}
