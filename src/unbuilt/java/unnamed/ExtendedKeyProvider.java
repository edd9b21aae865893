package unnamed;

/**
 * KeyProvider subtype that adds no members of its own.
 */
public interface ExtendedKeyProvider extends KeyProvider {
}
