package unnamed;

/** A predicate that checks a condition on a {@link Session} and an {@link AttributeStore}. */
public interface Predicate2 {

  /**
   * Tests whether the given {@link Session} and {@link AttributeStore} satisfy the condition.
   *
   * @param sessionState    the session to be tested
   * @param attributeStore  the attribute store to be tested
   * @return {@code true} if the condition is satisfied, {@code false} otherwise
   */
  boolean test(Session sessionState, AttributeStore attributeStore);
}
