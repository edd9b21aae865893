/*
 * Extends HttpMessageAccessor with one getter returning RequestSettings.
 */
package unnamed;

public interface RequestConfigProvider2 extends HttpMessageAccessor {
    RequestSettings getRequestConfig();
}
