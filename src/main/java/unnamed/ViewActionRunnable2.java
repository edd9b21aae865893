/*
 * Performs one deferred action on a view, chosen by kind: request a new layout, take focus, or
 * show the soft keyboard for the view.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class ViewActionRunnable2 implements Runnable {

  public final int kind;
  public final View view;

  public ViewActionRunnable2(View view, int kind) {
    this.kind = kind;
    this.view = view;
  }

  @Override
  public final void run() {
    int kind1 = kind;
    View view2 = view;
    switch (kind1) {
      case 0:
        view2.requestLayout();
        return;

      case 1:
        view2.requestFocus();
        // After taking focus, it posts a kind 3 instance to the view, so the keyboard request runs
        // in a later pass on the view's thread, once the focus change has been handled.
        view2.post(new ViewActionRunnable2(view2, 3));
        break;

      case 2:
        ((InputMethodManager) view2.getContext().getSystemService(
            "input_method")).showSoftInput(view2, 0);
        break;

      default:
        // Kinds 3 and above end here and use InputMethodManager.SHOW_IMPLICIT, which is 1.
        view2.getContext().getSystemService(InputMethodManager.class).showSoftInput(view2, 1);
    }
  }
}
