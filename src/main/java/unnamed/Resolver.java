package unnamed;

import com.google.firebase.components.ComponentContainer;

/** Resolves a value from a {@link ComponentContainer}. */
public interface Resolver {

  /**
   * The container passed in is the only input to the resolved value.
   */
  Object resolve(ComponentContainer componentContainer);

}
