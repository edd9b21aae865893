package unnamed;

/**
 * Declares no members beyond those inherited from FunctionBase.
 */
public interface ConfigurableSpec extends FunctionBase {
}
