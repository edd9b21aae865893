/*
 * Contract for building an ExecutorService whose threads come from the given NamedThreadFactory.
 */
package unnamed;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

import java.util.concurrent.ExecutorService;

public interface ExecutorFactory {
  ExecutorService newExecutor(NamedThreadFactory namedThreadFactory);
}
