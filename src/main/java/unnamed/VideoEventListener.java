/*
 * Callbacks for video playback events: start, play, pause, mute change and end.
 */
package unnamed;

public interface VideoEventListener {
  void onVideoEnd();

  void onVideoMute(boolean yes);

  void onVideoPause();

  void onVideoPlay();

  void onVideoStart();
}
