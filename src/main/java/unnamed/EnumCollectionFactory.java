/*
 * Creates an empty EnumSet or EnumMap as a ValueProvider4, typed by the first type argument of a
 * stored parameterized Type. Selector 0 builds the EnumSet and any other value builds the EnumMap.
 * For example, a type written as EnumSet<Color> yields EnumSet.noneOf(Color.class). A type that is
 * not parameterized, or whose first argument is not a Class, raises Gson's JsonIOException instead
 * of returning a value.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionFactory implements ValueProvider4 {
    /**
     * 0 selects EnumSet creation; every other value selects EnumMap.
     */
    public final int selector;
    public final Type type;

    public EnumCollectionFactory(Type type, int i) {
        this.selector = i;
        this.type = type;
    }

    @Override
    public final Object provide() {
        int i = this.selector;
        Type type = this.type;
        // Stays null only on paths that throw, so a normal return is never null.
        Object obj = null;
        switch (i) {
            case 0:
                if (type instanceof ParameterizedType) {
                    Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (type2 instanceof Class) {
                        obj = EnumSet.noneOf((Class) type2);
                    } else {
                        // A raw type or a non-Class argument throws JsonIOException.
                        throw new com.google.gson.JsonIOException("Invalid EnumSet type: " + type);
                    }
                } else {
                    throw new com.google.gson.JsonIOException("Invalid EnumSet type: " + type);
                }
                return obj;
            default:
                if (type instanceof ParameterizedType) {
                    // Only the first argument is read, so for EnumMap<K, V> this is the key type K
                    // and V is ignored.
                    Type type3 = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (type3 instanceof Class) {
                        obj = new EnumMap((Class) type3);
                    } else {
                        throw new com.google.gson.JsonIOException("Invalid EnumMap type: " + type);
                    }
                } else {
                    throw new com.google.gson.JsonIOException("Invalid EnumMap type: " + type);
                }
                return obj;
        }
    }
}
