package unnamed;

/**
 * Simple string key-value store for preferences.
 */
public interface PreferenceStore {
    /**
     * Removes all preferences.
     */
    void clear();

    /**
     * Removes preference value associated with key.
     */
    void remove(String key);

    /**
     * Sets a preference.
     */
    void put(String key, String value);
}
