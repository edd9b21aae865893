/*
 * Exposes an androidx Lifecycle; ViewLifecycleUtil stores instances as a view tag.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public interface LifecycleProvider {
  Lifecycle getLifecycle();
}
