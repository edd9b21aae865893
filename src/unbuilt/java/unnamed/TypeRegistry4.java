/*
 * Lookup of type information per class, with a check for whether a class is registered.
 */
package unnamed;

public interface TypeRegistry4 {
    boolean isRegistered(Class type);

    TypeInfo getTypeInfo(Class type);

}
