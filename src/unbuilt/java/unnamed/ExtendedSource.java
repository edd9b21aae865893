/*
 * Joins ReadableSource and SegmentCleaner into one type without adding members.
 */
package unnamed;

public interface ExtendedSource extends ReadableSource, SegmentCleaner {

}
