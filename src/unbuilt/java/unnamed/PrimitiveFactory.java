/*
 * Creates a primitive object from a serialized key with monitoring annotations, and reports which
 * key and primitive classes it handles.
 */
package unnamed;

import com.google.crypto.tink.internal.MonitoringAnnotations;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
  Class getPrimitiveClass();

  Object createPrimitive(SerializedKey serializedKey, MonitoringAnnotations monitoringAnnotations, MultiModeCallback multiModeCallback) throws GeneralSecurityException;

  Class getKeyClass();
}
