package unnamed;

/**
 * Told the colour a colour chooser has changed to.
 */
public interface ColorChangeListener {
    void onColorChanged(int color);
}
