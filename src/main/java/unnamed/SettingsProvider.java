package unnamed;

/**
 * The settings that the dictionary engine is given; ZhuYinIMESettings implements it.
 */
public interface SettingsProvider {
}
