package unnamed;

/**
 * Implementations expose an AuthScheme through getHolder.
 */
public interface ResultSource {
  AuthScheme getHolder();
}
