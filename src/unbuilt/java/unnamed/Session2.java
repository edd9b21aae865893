package unnamed;

/**
 * Session contract that extends HttpMessageAccessor with listener registration, access to its
 * SessionHolder, and a StatusFlow.
 */
public interface Session2 extends HttpMessageAccessor {
    void addListener(SessionHolder holder);

    SessionHolder getHolder();

    StatusFlow getStatusFlow();
}
