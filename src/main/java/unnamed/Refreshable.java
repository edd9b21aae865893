package unnamed;

/**
 * Single no-argument refresh() hook that returns nothing.
 */
public interface Refreshable {
    void refresh();
}
