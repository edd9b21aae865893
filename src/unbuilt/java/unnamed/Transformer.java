/*
 * Single-method contract that turns a ParameterBag into a TransformedValue.
 */
package unnamed;

public interface Transformer {

    TransformedValue transform(ParameterBag parameterBag);
}
