package unnamed;

import java.io.IOException;

/**
 * Deserializes wire-format data into objects.
 */
public interface Deserializer {

    /**
     * Reads one object from input; read failures surface as IOException.
     */
    Object deserialize(Session2 input) throws IOException;
}
