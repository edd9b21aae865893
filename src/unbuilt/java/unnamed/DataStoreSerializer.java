/*
 * Gives a default value, reads one from an InputStream and writes one to an OutputStream, with
 * both read and write taking an ff argument.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface DataStoreSerializer {
    Object getDefaultValue();

    Object readFrom(InputStream input, ff continuation) throws CorruptionException;

    Object writeTo(Object value, OutputStream output, ff continuation) throws IOException;
}
