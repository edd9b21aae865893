/*
 * Contract for looking up Gson TypeAdapters by class and checking whether a class is registered.
 */
package unnamed;

import com.google.gson.TypeAdapter;

public interface TypeRegistry3 {
    TypeAdapter getTypeAdapter(Class type);

    boolean isRegistered(Class type);
}
