package unnamed;

/**
 * Opens a Resolver2 session identified by a single string argument.
 */
public interface SessionFactory {
    Resolver2 openSession(String str);
}
