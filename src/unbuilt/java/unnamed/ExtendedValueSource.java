package unnamed;

/**
 * CoroutineJob2 subtype that adds no members of its own.
 */
public interface ExtendedValueSource extends CoroutineJob2 {
}
