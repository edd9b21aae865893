/*
 * Walks a linked chain of kotlinx coroutine Segments forward from start until it reaches one whose
 * e is at least id and whose g() is false, creating and linking missing segments along the way. It
 * stops early with the CLOSED symbol, which is why the result is typed Object.
 */
package unnamed;

import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.internal.Symbol;

public abstract class SegmentFinder {
    public static final Symbol closedSymbol = new Symbol("CLOSED");

    public static final Object findSegment(final Segment start, final long id, final BinaryOperation2 createNewSegment) {
        Segment current = start;
        while (current.e < id || current.g()) {
            final Object next = current.e();
            if (next == closedSymbol) {
                return closedSymbol;
            }
            Segment nextSegment = (Segment) next;
            if (nextSegment != null) {
                // nextSegment exists, move to it
                current = nextSegment;
            } else {
                // no segment exists, allocate new segment
                Segment newSegment = (Segment) createNewSegment.invoke(current.e + 1L, current);
                // When j returns false, current stays where it is and the next pass rereads
                // current.e(), so the segment just created is not used.
                if (current.j(newSegment)) {
                    if (current.g()) {
                        current.i();
                    }
                    current = newSegment;
                }
            }
        }
        return current;
    }
}
