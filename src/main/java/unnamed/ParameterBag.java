/*
 * Key-value parameter holder that can be copied and given a new value under a key.
 */
package unnamed;

public interface ParameterBag {
    ParameterBag copy();
    Object getParameter(String key);
    ParameterBag withParameter(Object value, String key);
}
