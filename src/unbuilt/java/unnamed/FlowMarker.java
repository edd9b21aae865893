package unnamed;

/**
 * Declares nothing of its own; every member comes from FunctionBase.
 */
public interface FlowMarker extends FunctionBase {
}
