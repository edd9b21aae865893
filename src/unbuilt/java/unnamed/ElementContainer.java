package unnamed;

/**
 * Marker interface adding nothing beyond FunctionBase.
 */
public interface ElementContainer extends FunctionBase {}
