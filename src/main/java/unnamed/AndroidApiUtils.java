/*
 * Static wrappers that each forward their argument to a single Android framework call: the minimum
 * volume of one audio stream, two JobInfo.Builder options, display cutout settings and asking an
 * input method service to show itself. None of them keep state, so they can be called in any
 * order.
 */
package unnamed;

import android.app.job.JobInfo;
import android.media.AudioManager;
import android.net.NetworkRequest;
import android.view.DisplayCutout;
import android.view.WindowManager;

import tw.torrevex.ZhuYinIME;

public abstract class AndroidApiUtils {
  public static int getMinVolume(AudioManager audioManager) {
    // The stream is chosen by a raw numeric constant rather than a named AudioManager field.
    return audioManager.getStreamMinVolume(3);
  }

  public static void markImportantWhileForeground(JobInfo.Builder builder) {
    builder.setImportantWhileForeground(true);
  }

  /**
   * The builder keeps this request as the network condition the job waits for.
   */
  public static void requireNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
    builder.setRequiredNetwork(networkRequest);
  }

  public static void readSafeInsetBottom(DisplayCutout displayCutout) {
    displayCutout.getSafeInsetBottom();
  }

  public static void enableCutoutMode(WindowManager.LayoutParams params) {
    params.layoutInDisplayCutoutMode = 2;
  }

  public static void showIme(ZhuYinIME ZhuYinIME) {
    ZhuYinIME.requestShowSelf(0);
  }
}
