/*
 * Delivers one call to an EventLogger when run: kind 0 calls onEventStarted and any other kind
 * calls onEventFinished. This lets the notification be handed to any executor and made later.
 */
package unnamed;

import ads_mobile_sdk.EventLogger;

public final class DeferredCallRunnable implements Runnable {

  public final int kind;
  public final EventLogger eventObserver;

  public DeferredCallRunnable(EventLogger eventObserver, int kind) {
    this.kind = kind;
    this.eventObserver = eventObserver;
  }

  @Override
  public final void run() {
    int kind1 = kind;
    EventLogger observer = eventObserver;
    switch (kind1) {
      case 0:
        observer.onEventStarted();
        break;

      default:
        observer.onEventFinished();
    }
  }
}
