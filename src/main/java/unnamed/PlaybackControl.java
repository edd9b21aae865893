/*
 * Playback controls: offset and position setters plus reset, start and stop.
 */
package unnamed;

public interface PlaybackControl {
  void setOffset(long offset);

  void setPosition(long position);

  void reset();

  void start();

  void stop();
}
