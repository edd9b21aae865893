/*
 * Empty abstract base that only declares raw Comparable, leaving compareTo to subclasses.
 */
package unnamed;

public abstract class ComparableBase implements Comparable {}
