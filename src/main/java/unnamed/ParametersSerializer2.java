package unnamed;

import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.internal.ProtoParametersSerialization;

/** Serializes a {@link Parameters} object to a {@link ProtoParametersSerialization} object. */
public interface ParametersSerializer2 {

  /**
   * Accepts any Parameters, so implementations must handle or reject subtypes they do not
   * serialize.
   */
  public abstract ProtoParametersSerialization serializeParameters(Parameters parameters);
}
