package unnamed;

import com.google.gson.ReflectionAccessFilter;

/**
 * Single-method interface that gives a Gson reflection access result per class.
 */
public interface ReflectionFilter {
  /**
   * Returns the reflection access result for the given class.
   */
  ReflectionAccessFilter.FilterResult reflectionFilter(Class<?> c);
}
