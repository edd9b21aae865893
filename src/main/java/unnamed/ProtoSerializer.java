package unnamed;

import androidx.datastore.core.CorruptionException;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import okio.BufferedSink;
import okio.BufferedSource;

/**
 * Serializer contract for stored data that supplies a default value, reads from an okio source,
 * which may throw CorruptionException, and writes to an okio sink, each with a coroutine
 * Continuation.
 */
public interface ProtoSerializer {
    Object getDefaultValue();

    Object readFrom(BufferedSource bufferedSource, Continuation continuation) throws CorruptionException;

    Object writeTo(Object obj, BufferedSink bufferedSink, Continuation continuation) throws IOException;
}
