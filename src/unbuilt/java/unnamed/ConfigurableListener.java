package unnamed;

/**
 * Adds no members of its own beyond those of ConfigurableBase.
 */
public interface ConfigurableListener extends ConfigurableBase {
}
