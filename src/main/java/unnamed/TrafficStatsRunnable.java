/*
 * Runs a delegate Runnable with the thread's traffic-stats tag, and optionally a uid, set for the
 * duration of the call, then restores the tag.
 */
package unnamed;

import android.net.TrafficStats;

import org.chromium.net.ThreadStatsUid;

public final class TrafficStatsRunnable implements Runnable {
  public final int tag;
  public final boolean useUid;
  public final int uid;
  public final Runnable delegate;

  public TrafficStatsRunnable(int tag, boolean useUid, int uid, Runnable delegate) {
    this.tag = tag;
    this.useUid = useUid;
    this.uid = uid;
    this.delegate = delegate;
  }

  @Override
  public final void run() {
    Runnable delegate = this.delegate;
    int previousTag = TrafficStats.getThreadStatsTag();
    TrafficStats.setThreadStatsTag(tag);
    boolean updateUid = useUid;
    if (updateUid) {
      ThreadStatsUid.set(uid);
    }
    // The finally block restores state even if the delegate throws. Example: with previous tag 0
    // and tag 7, the delegate sees 7 and the thread returns to 0. The uid is cleared rather than
    // restored.
    try {
      delegate.run();
    } finally {
      if (updateUid) {
        ThreadStatsUid.clear();
      }
      TrafficStats.setThreadStatsTag(previousTag);
    }
  }
}
