/*
 * Attaches a LifecycleProvider to a view under the lifecycle runtime's view_tree_lifecycle_owner
 * tag id.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.runtime.R;

public abstract class ViewLifecycleUtil {
  public static final void setLifecycleOwner(View view, LifecycleProvider owner) {
    view.setTag(R.id.view_tree_lifecycle_owner, owner);
  }
}
