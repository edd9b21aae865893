package unnamed;

/**
 * The keyboard's action listener: KeyboardView reports presses, releases, keys and text to it, and
 * swipes left, up and down as reset, close and flush.
 */
public interface ByteArrayWriter {
    void reset();

    void close();

    void flush();

    void onRelease(int i);

    void onKey(int i, int[] values);

    void onText(CharSequence charSequence);

    void onPress(int i);
}
