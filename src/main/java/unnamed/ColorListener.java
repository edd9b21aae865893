package unnamed;

/**
 * Told the colour picked in a colour palette.
 */
public interface ColorListener {
    void onColorSelected(int color);
}
