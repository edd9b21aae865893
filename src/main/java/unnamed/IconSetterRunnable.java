/*
 * Sets a drawable as a MaterialButton's icon when run, so the call can be queued and made later on
 * whatever thread runs it.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.material.button.MaterialButton;

public final class IconSetterRunnable implements Runnable {

  public final int kind;
  public final MaterialButton materialButton;
  public final Drawable drawable;

  public IconSetterRunnable(MaterialButton materialButton, Drawable drawable, int kind) {
    this.kind = kind;
    this.materialButton = materialButton;
    this.drawable = drawable;
  }

  @Override
  public final void run() {
    int kind1 = kind;
    Drawable drawable1 = drawable;
    MaterialButton materialButton1 = materialButton;
    // Kind 0 and every other kind both call setIcon with the stored drawable, so the kind value
    // does not change what happens.
    switch (kind1) {
      case 0:
        materialButton1.setIcon(drawable1);
        return;

      default:
        materialButton1.setIcon(drawable1);
    }
  }
}
