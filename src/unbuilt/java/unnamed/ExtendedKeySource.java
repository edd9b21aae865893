package unnamed;

/**
 * Another KeyProvider subtype, declaring no members of its own.
 */
public interface ExtendedKeySource extends KeyProvider {
}
