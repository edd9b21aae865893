/*
 * Static one-line pass-throughs, each applying one setting to an android.net.http
 * BidirectionalStream.Builder and returning nothing, so they cannot be chained.
 */
package unnamed;

import android.net.http.BidirectionalStream;

public abstract class CronetBuilderSetters {
  public static void setTrafficStatsUid(BidirectionalStream.Builder builder, int uid) {
    builder.setTrafficStatsUid(uid);
  }

  public static void setPriority(BidirectionalStream.Builder builder, int priority) {
    builder.setPriority(priority);
  }

  public static void setHttpMethod(BidirectionalStream.Builder builder, String method) {
    builder.setHttpMethod(method);
  }

  public static void addHeader(BidirectionalStream.Builder builder, String key, String value) {
    builder.addHeader(key, value);
  }

  /**
   * Forwards to setDelayRequestHeadersUntilFirstFlushEnabled; with true, request headers are held
   * until the first flush.
   */
  public static void setDelayRequestHeadersUntilFirstFlush(BidirectionalStream.Builder builder,
      boolean delayed) {
    builder.setDelayRequestHeadersUntilFirstFlushEnabled(delayed);
  }

  public static void setTrafficStatsTag(BidirectionalStream.Builder builder, int tag) {
    builder.setTrafficStatsTag(tag);
  }
}
