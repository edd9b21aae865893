package unnamed;

/**
 * Marker subtype of Combiner that declares no members of its own.
 */
public interface MutableDataStore extends Combiner {
}
