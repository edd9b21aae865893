/*
 * Two operations on an Android View: prepareView takes only the view, and bindView also takes
 * BackCallbacks and a boolean.
 */
package unnamed;

import android.view.View;

public interface ViewBinder {
  void bindView(BackCallbacks callbacks, View view, boolean flag);

  void prepareView(View view);
}
