package unnamed;

/**
 * Exposes the ContextSet this object draws from, as a read-only accessor.
 */
public interface SourceProvider {
  ContextSet getSource();
}
