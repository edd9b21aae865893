package unnamed;

import kotlinx.coroutines.internal.Segment;

/**
 * Callback that cleans up a coroutine Segment, given an integer argument.
 */
public interface SegmentCleaner {
    void cleanup(Segment segment, int i);
}
