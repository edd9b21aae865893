/*
 * Back-gesture callbacks: start, progress with BackEventCompat, cancellation and invocation.
 */
package unnamed;

import androidx.activity.BackEventCompat;

public interface BackCallbacks {

  void onBackInvoked();

  void onBackStarted(BackEventCompat backEvent);

  void onBackProgressed(BackEventCompat backEvent);

  void onBackCancelled();
}
