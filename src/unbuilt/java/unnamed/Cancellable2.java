package unnamed;

/**
 * Marker type that adds no methods to FunctionBase.
 */
public interface Cancellable2 extends FunctionBase {
}
