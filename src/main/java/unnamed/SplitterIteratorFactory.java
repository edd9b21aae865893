package unnamed;

import com.google.common.base.Splitter;

import java.util.Iterator;

/** Splits a character sequence with the given splitter. */
public interface SplitterIteratorFactory {
  /**
   * The pieces come back as an Iterator, produced by the given splitter.
   */
  Iterator<String> split(Splitter splitter, CharSequence toSplit);
}
