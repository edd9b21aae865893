/*
 * Serializable callback receiving an object together with a BinaryWriter.
 */
package unnamed;

import java.io.Serializable;

public interface SerializableConsumer extends Serializable
{
    void accept(Object o, BinaryWriter writer);
}
