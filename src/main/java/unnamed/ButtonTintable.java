package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * A view whose button tint can be read and set.
 */
public interface ButtonTintable {
  void setSupportButtonTintList(ColorStateList colorStateList);

  ColorStateList getSupportButtonTintList();

  /**
   * Only a setter for the tint mode is declared here, not a getter.
   */
  void setSupportButtonTintMode(PorterDuff.Mode mode);
}
