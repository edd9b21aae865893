/*
 * Factories for kotlinx serializers of object arrays and array lists, each built around the
 * element handler passed in.
 */
package unnamed;

import kotlin.reflect.KClass;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.ReferenceArraySerializer;

public abstract class ArraySerializers {
    /**
     * The KClass gives the element type of the array being built.
     */
    public static final ReferenceArraySerializer referenceArraySerializer(KClass kClass, ResultListener resultListener) {
        return new ReferenceArraySerializer<>(kClass, resultListener);
    }

    public static final ArrayListSerializer arrayListSerializer(ResultListener resultListener) {
        return new ArrayListSerializer<>(resultListener);
    }
}
